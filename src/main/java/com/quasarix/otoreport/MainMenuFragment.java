/*
 * Menu tab fragment that inflates fragment_tab3 and wires four menu entries, each with a
 * Glide-loaded icon and a click listener that opens a history or mutasi screen. onCreate runs
 * first: it reads the home argument, measures the screen, halves the width on low-memory devices,
 * and loads cached user details. onViewCreated then builds the settings object and binds the
 * entries. The fragment's own onClick is empty, because each entry has its own listener.
 */
package com.quasarix.otoreport;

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

public class MainMenuFragment extends Fragment implements View.OnClickListener {
    private int home;
    int selected = 0;
    ArrayList menuIds = new ArrayList();
    ArrayList menuTitles = new ArrayList();
    ArrayList menuIcons = new ArrayList();
    setting settings;
    AppCacheHelper cacheHelper;
    HashMap userDetails;
    int halfWidth;
    int screenHeight;
    int screenWidth;

    /**
     * Stores home under the key "home"; onCreate reads it back from there.
     */
    public static MainMenuFragment newInstance(int home) {
        MainMenuFragment fragment = new MainMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.settings = new setting(getActivity());
        // Glide decodes each icon at 500x200 pixels before setting it on the ImageView, which
        // limits the bitmap size held in memory.
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571814113).override(500, 200).into((ImageView) view.findViewById(R.id.icon14226));
        ((LinearLayout) view.findViewById(R.id.menu14226)).setOnClickListener(new HistoryTrxOpenListener(this));
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571814126).override(500, 200).into((ImageView) view.findViewById(R.id.icon14227));
        ((LinearLayout) view.findViewById(R.id.menu14227)).setOnClickListener(new HistoryMutasiOpenListener(this));
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571814136).override(500, 200).into((ImageView) view.findViewById(R.id.icon14223));
        ((LinearLayout) view.findViewById(R.id.menu14223)).setOnClickListener(new MutasiTransferListener(this));
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571814148).override(500, 200).into((ImageView) view.findViewById(R.id.icon14224));
        ((LinearLayout) view.findViewById(R.id.menu14224)).setOnClickListener(new MutasiTukarKomisiListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built through newInstance, so that the arguments
        // Bundle exists.
        this.home = getArguments().getInt("home");
        // getSize gives the usable display size in pixels. On a low-memory device a 1080-wide
        // screen yields screenWidth 540 and halfWidth 270; otherwise it yields 1080 and 540.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;
        if (!hasEnoughMemory()) {
            this.screenWidth /= 2;
        }
        this.halfWidth = this.screenWidth / 2;
        this.userDetails = new HashMap();
        this.cacheHelper = AppCacheHelper.getInstance(getActivity());
        this.userDetails = this.cacheHelper.getUserDetails();
    }

    /**
     * Treats a device as low on memory when it reports isLowRamDevice (API 19 and up) or its
     * per-app memory class is under 128 MB. Returns true only when neither holds; for example,
     * memory class 96 gives false.
     */
    boolean hasEnoughMemory() {
        boolean lowMemory = false;
        ActivityManager ac = (ActivityManager) getActivity().getSystemService("activity");
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ac.isLowRamDevice() : false) || ac.getMemoryClass() < 128) {
            lowMemory = true;
        }
        return !lowMemory;
    }

    @Override
    public void onClick(View view) {
    }
}
