/*
 * Fragment for a home grid of fifteen fixed menu tiles. onCreate runs first: it reads the "home"
 * index from the arguments, measures the screen, halves the usable width on devices judged low on
 * memory and loads the config map from AppCacheHelper. onCreateView inflates fragment_tab2.
 * onViewCreated then wires each tile: Glide loads its icon into an ImageView, and the tile's
 * LinearLayout gets its own click listener, which holds this fragment.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Index passed through newInstance and read back in onCreate.
     */
    private int  homeIndex;
    setting prefs;

    /**
     * Helper obtained in onCreate; its config map becomes menuMap.
     */
    AppCacheHelper appConfig;
    /**
     * Replaced in onCreate by the map returned from appConfig.getConfigMap().
     */
    HashMap menuMap;
    int tabIndex = 0;

    /**
     * The index is stored under "home", and onCreate() reads that same key back, so the two key strings
     * must stay equal.
     */
    public static HomeMenuFragment newInstance(int index) {
        HomeMenuFragment fragment = new HomeMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View rootView = inflater.inflate(
                R.layout.fragment_tab2, container, false);
        return rootView;
    }
    ArrayList gridItems = new ArrayList();
    ArrayList gridGroups = new ArrayList();
    ArrayList gridRows = new ArrayList();

    /**
     * Every tile follows the same pattern: an icon id, an ImageView and a LinearLayout, all found
     * by id in fragment_tab2. If the layout lacks any of those ids, findViewById returns null and
     * the following call throws.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        prefs = new setting(getActivity());


        int menuid =  R.mipmap.outletsegericonmainmenu1571813658;
        ImageView img = (ImageView) rootView.findViewById(R.id.icon14209);

        // Glide.with(getActivity()) ties the load to the activity's lifecycle. override(144,144)
        // decodes the icon at 144 by 144 pixels whatever the view size, which keeps the memory per
        // tile bounded.
        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        LinearLayout submenu = (LinearLayout) rootView.findViewById(R.id.menu14209);
        // Each tile gets a separate listener object that is given this fragment, so it can start
        // activities through it.
        submenu.setOnClickListener(new Menu14209ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813674;
        img = (ImageView) rootView.findViewById(R.id.icon14222);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14222);
        submenu.setOnClickListener(new Menu14222ClickListener(this));




        menuid =  R.mipmap.outletsegericonmainmenu1571813688;
        img = (ImageView) rootView.findViewById(R.id.icon14211);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14211);
        submenu.setOnClickListener(new Menu14211ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813703;
        img = (ImageView) rootView.findViewById(R.id.icon14212);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14212);
        submenu.setOnClickListener(new Menu14212ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813717;
        img = (ImageView) rootView.findViewById(R.id.icon14213);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14213);
        submenu.setOnClickListener(new Menu14213ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813730;
        img = (ImageView) rootView.findViewById(R.id.icon14214);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14214);
        submenu.setOnClickListener(new Menu14214ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813789;
        img = (ImageView) rootView.findViewById(R.id.icon14215);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14215);
        // Unlike the numbered tiles, this tile and the menu14216 tile below it use named listeners
        // for the receipt and downline screens.
        submenu.setOnClickListener(new OpenStrukListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813805;
        img = (ImageView) rootView.findViewById(R.id.icon14216);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14216);
        submenu.setOnClickListener(new OpenDownlineListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813844;
        img = (ImageView) rootView.findViewById(R.id.icon14217);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14217);
        submenu.setOnClickListener(new Menu14217ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813862;
        img = (ImageView) rootView.findViewById(R.id.icon14218);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14218);
        // The menu14218 tile opens customer service through HubungiCsClickListener.
        submenu.setOnClickListener(new HubungiCsClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813881;
        img = (ImageView) rootView.findViewById(R.id.icon14219);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14219);
        submenu.setOnClickListener(new Menu14219ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1571813899;
        img = (ImageView) rootView.findViewById(R.id.icon14220);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu14220);
        submenu.setOnClickListener(new Menu14220ClickListener(this));



        // The last three tiles use icons and ids from a second numbering range; they are wired the
        // same way.
        menuid =  R.mipmap.outletsegericonmainmenu1572049629;
        img = (ImageView) rootView.findViewById(R.id.icon53424);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu53424);
        submenu.setOnClickListener(new Menu53424ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1572049659;
        img = (ImageView) rootView.findViewById(R.id.icon53425);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu53425);
        submenu.setOnClickListener(new Menu53425ClickListener(this));



        menuid =  R.mipmap.outletsegericonmainmenu1572049682;
        img = (ImageView) rootView.findViewById(R.id.icon53426);

        Glide.with(getActivity())
                .load(menuid)
                .override(144,144)
                .into(img);
        submenu = (LinearLayout) rootView.findViewById(R.id.menu53426);
        submenu.setOnClickListener(new Menu53426ClickListener(this));

    }

    /**
     * Tile clicks go to the listeners set in onViewCreated; this method does nothing.
     */
    @Override
    public void onClick(View v) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was created without newInstance, and this line
        // would then throw.
        homeIndex = getArguments().getInt("home");
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the Point with the display width and height in pixels.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // This check must finish before halfWidth is computed. For example, on a 1080-pixel-wide
        // display where hasEnoughMemory is false, screenWidth becomes 540 and halfWidth 270; with
        // enough memory they stay at 1080 and 540.
        if (!hasEnoughMemory()) {
            screenWidth = screenWidth / 2;
        }

        halfWidth = screenWidth /2;

        menuMap = new HashMap();
        appConfig = AppCacheHelper.getInstance(getActivity());
        menuMap = appConfig.getConfigMap();
    }
    /**
     * Set in onCreate; screenWidth may already be halved there, and halfWidth is always half of
     * the final screenWidth.
     */
    int screenWidth;
    int screenHeight;
    int halfWidth;


    /**
     * Returns true only when the device is not flagged as low-RAM and the per-app memory class is
     * at least 128 MB. For example, a memory class of 96 returns false, and onCreate then halves
     * screenWidth.
     */
    boolean hasEnoughMemory() {
        boolean lowRam = false;

        ActivityManager am = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);

            // isLowRamDevice exists from KitKat onward. On older releases lowRam stays false, so
            // only the memory class decides the result.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
                lowRam = am.isLowRamDevice();

            }

        return  !lowRam && am.getMemoryClass() >= 128;

    }


}
