/*
 * Builds the member home screen: a header with agent code, name, balance and commission, and a
 * grid of menu tiles. newInstance(int) stores a mode in the arguments. onCreate(Bundle) reads that
 * mode and the display size and loads the cached member map. onCreateView inflates fragment_tab1,
 * and onViewCreated fills the header and wires the tiles. In-app tiles start an activity with
 * tujuanTxt and title extras, web tiles start CustomUrlActivity with a title, a url and download
 * false, and four tiles hand clicks to listener classes that receive the fragment.
 */
package com.quasarix.otoreport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.setting;
import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Create it through newInstance(int): onCreate(Bundle) calls getArguments() without a null check,
 * so a fragment attached without arguments throws there.
 */
public class MemberHomeFragment extends Fragment implements View.OnClickListener{

    /**
     * Packs the mode under the "home" key. That literal must stay identical to the one onCreate(Bundle)
     * reads back. Any int is accepted; there is no range check.
     */
    public static MemberHomeFragment newInstance(int home) {
        MemberHomeFragment myFragment = new MemberHomeFragment();
        Bundle args = new Bundle();
        args.putInt("home", home);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Pixel sizes from Display.getSize, set in onCreate(Bundle). On devices that fail
     * isLargeMemoryDevice, screenWidth is halved, so it is not always the real display width.
     */
    int screenWidth, screenHeight;
    /**
     * Assigned in onCreate(Bundle). onViewCreated(View, Bundle) needs the keys idmem, nama, saldo and komisi to be
     * present and non-null.
     */
    HashMap memberData;
    /**
     * Obtained in onCreate(Bundle) from AppCacheHelper.getInstance with the host activity, and the
     * source of memberData.
     */
    AppCacheHelper session;
    /**
     * Half of screenWidth as it stands after the optional halving, set in onCreate(Bundle).
     */
    int halfWidth;

    /**
     * Copied from the "home" argument in onCreate(Bundle).
     */
    private int homeMode;

    int position = 0;
    ArrayList itemListA = new ArrayList();
    ArrayList itemListB = new ArrayList();
    ArrayList itemListC = new ArrayList();
    private TextView agentCodeView, nameView, balanceView, commissionView;
    setting settings;

    /**
     * Android re-creates fragments through a public no-argument constructor, which is why the mode
     * travels in the arguments Bundle and not as a constructor parameter.
     */
    public MemberHomeFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; true would make inflate return the container, and the later attach
        // would fail because the view already has a parent.
        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        return rootView;
    }

    /**
     * Binds the member info and every tile. memberData is assigned only in onCreate(Bundle), so onCreate must
     * already have run or the first get throws a NullPointerException. Every id looked up here
     * must exist in fragment_tab1 with the cast type. A missing id gives null and the next call on
     * it throws; a different widget type throws ClassCastException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // settings is rebuilt from the host activity on every view creation, not once in
        // onCreate(Bundle).
        settings = new setting(getActivity());

        agentCodeView = (TextView) view.findViewById(R.id.infokodeagen);
        nameView = (TextView) view.findViewById(R.id.infonama);

        agentCodeView.setText(memberData.get("idmem").toString());
        nameView.setText(memberData.get("nama").toString());

        balanceView = (TextView) view.findViewById(R.id.infosaldo);
        commissionView = (TextView) view.findViewById(R.id.infokomisi);

        // Values appear in their plain toString form with no currency or grouping added, so a
        // stored 150000 shows as 150000.
        balanceView.setText(memberData.get("saldo").toString());
        commissionView.setText(memberData.get("komisi").toString());

        ((LinearLayout)view.findViewById(R.id.menutukarkomisi)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // getActivity() is read at click time; after the fragment is detached it returns
                // null.
                Context context = getActivity();
                // Starts TukarPoinSaldoActivity with no extras, unlike the numbered tiles below,
                // which pass tujuanTxt and title.
                Intent intent = new Intent(context, TukarPoinSaldoActivity.class);
                startActivity(intent);
            }
        });

        ((LinearLayout)view.findViewById(R.id.menutambahsaldo)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // TiketDepositActivity likewise gets no extras.
                Intent intent = new Intent(context, TiketDepositActivity.class);
                startActivity(intent);
            }
        });

        // From here on each tile is a pair: a mipmap resource goes through Glide
        // with 144, 144 into iconNNNNN, then menuNNNNN gets the click listener. When copying a
        // block, keep the number of both ids in step.
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571765393).override(144, 144).into((ImageView) view.findViewById(R.id.icon14178));
        ((LinearLayout)view.findViewById(R.id.menu14178)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, DownlineBaruActivity.class);
                // In-app tiles pass tujuanTxt, a CamelCase key, and title, readable text; here the
                // pair is DownlineBaru and Downline Baru.
                intent.putExtra("tujuanTxt", "DownlineBaru");
                intent.putExtra("title", "Downline Baru");
                startActivity(intent);
            }
        });

        // override(144, 144) makes Glide decode each icon at 144 by 144 pixels instead of the
        // view's measured size, and Glide.with(getActivity()) ties the request to the host
        // activity's lifecycle, so it is cleared when that activity is destroyed.
        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571765668).override(144, 144).into((ImageView) view.findViewById(R.id.icon14179));
        ((LinearLayout)view.findViewById(R.id.menu14179)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, HistoryMutasiActivity.class);
                intent.putExtra("tujuanTxt", "HistoryTukarKomisi");
                // This is the only tile that passes jenis alongside tujuanTxt and title;
                // HistoryMutasiActivity receives "tukarkomisi" in it.
                intent.putExtra("jenis", "tukarkomisi");
                intent.putExtra("title", "History Tukar Komisi");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571765752).override(144, 144).into((ImageView) view.findViewById(R.id.icon14180));
        ((LinearLayout)view.findViewById(R.id.menu14180)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // HistoryTukarPoinActivity is the activity that HistoryTukarPoinTouchListener in
                // this package is built around.
                Intent intent = new Intent(context, HistoryTukarPoinActivity.class);
                intent.putExtra("tujuanTxt", "HistoryTukarPoin");
                intent.putExtra("title", "History Tukar Poin");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571765890).override(144, 144).into((ImageView) view.findViewById(R.id.icon14182));
        ((LinearLayout)view.findViewById(R.id.menu14182)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // ListDownlineBackListener, built from this activity's logout handler, returns
                // from there to MainActivity.
                Intent intent = new Intent(context, ListDownlineActivity.class);
                intent.putExtra("tujuanTxt", "ListDownline");
                intent.putExtra("title", "List Downline");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766003).override(144, 144).into((ImageView) view.findViewById(R.id.icon14207));
        ((LinearLayout)view.findViewById(R.id.menu14207)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // Both TransferSaldoLintas dialog listeners in this package return from this
                // activity to MainActivity without the logout extra.
                Intent intent = new Intent(context, TransferSaldoLintasActivity.class);
                intent.putExtra("tujuanTxt", "TransferSaldoLintas");
                intent.putExtra("title", "Transfer Saldo Lintas");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766136).override(144, 144).into((ImageView) view.findViewById(R.id.icon14206));
        ((LinearLayout)view.findViewById(R.id.menu14206)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // tujuanTxt here is InboxSMS and the title is just Inbox;
                // HistoryInboxLongClickListener is built for this activity and copies a row's
                // isipesan text on long press.
                Intent intent = new Intent(context, HistoryInboxActivity.class);
                intent.putExtra("tujuanTxt", "InboxSMS");
                intent.putExtra("title", "Inbox");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766218).override(144, 144).into((ImageView) view.findViewById(R.id.icon14208));
        ((LinearLayout)view.findViewById(R.id.menu14208)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CekBookingActivity.class);
                intent.putExtra("tujuanTxt", "CekBooking");
                intent.putExtra("title", "Cek Booking");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766265).override(144, 144).into((ImageView) view.findViewById(R.id.icon14181));
        ((LinearLayout)view.findViewById(R.id.menu14181)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // DaftarkanAgenLogoutListener, built from this activity's handler, sends the
                // logout extra back to MainActivity.
                Intent intent = new Intent(context, DaftarkanAgenActivity.class);
                intent.putExtra("tujuanTxt", "DaftarkanAgen");
                intent.putExtra("title", "Daftarkan Agen");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766360).override(144, 144).into((ImageView) view.findViewById(R.id.icon14183));
        ((LinearLayout)view.findViewById(R.id.menu14183)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, PelangganBaruActivity.class);
                intent.putExtra("tujuanTxt", "PelangganBaru");
                intent.putExtra("title", "Pelanggan Baru");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766482).override(144, 144).into((ImageView) view.findViewById(R.id.icon14184));
        ((LinearLayout)view.findViewById(R.id.menu14184)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // Same intent as HubungiCsClickListener builds: CsoActivity with the title Hubungi
                // CS, an empty jenis and no tujuanTxt.
                Intent intent = new Intent(context, CsoActivity.class);
                intent.putExtra("title", "Hubungi CS");
                intent.putExtra("jenis", "");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766593).override(144, 144).into((ImageView) view.findViewById(R.id.icon14185));
        ((LinearLayout)view.findViewById(R.id.menu14185)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // Web tiles start CustomUrlActivity with title, url and download; every one of
                // them sets download to false, so only the title and url strings differ between
                // them.
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "E-Commerce");
                intent.putExtra("url", "https://market.example/?ref=agent01");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766741).override(144, 144).into((ImageView) view.findViewById(R.id.icon14188));
        ((LinearLayout)view.findViewById(R.id.menu14188)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Dig Disconnect");
                intent.putExtra("url", "https://www.store.example/shop/promo/?sortby=diskon-tertinggi");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766846).override(144, 144).into((ImageView) view.findViewById(R.id.icon14189));
        ((LinearLayout)view.findViewById(R.id.menu14189)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Diskon Travel");
                intent.putExtra("url", "https://www.store.example/shop/category/paket-wisata/");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571766935).override(144, 144).into((ImageView) view.findViewById(R.id.icon14192));
        ((LinearLayout)view.findViewById(R.id.menu14192)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Jenis Laporan");
                // This url ends in .pdf, yet download stays false as in the other web tiles.
                intent.putExtra("url", "https://www.store.example/assets/upload/link/laporan-jenis-bonus-agen-januari-2020.pdf");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767129).override(144, 144).into((ImageView) view.findViewById(R.id.icon14198));
        ((LinearLayout)view.findViewById(R.id.menu14198)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Games");
                intent.putExtra("url", "https://game.store.example/games");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767278).override(144, 144).into((ImageView) view.findViewById(R.id.icon14191));
        ((LinearLayout)view.findViewById(R.id.menu14191)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Pojok Belanja");
                intent.putExtra("url", "https://www.store.example/shop/?ref=agent01&sortby=paling-populer");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767351).override(144, 144).into((ImageView) view.findViewById(R.id.icon14194));
        ((LinearLayout)view.findViewById(R.id.menu14194)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Sample Store");
                intent.putExtra("url", "https://www.store.example/?ref=agent01");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767498).override(144, 144).into((ImageView) view.findViewById(R.id.icon14195));
        ((LinearLayout)view.findViewById(R.id.menu14195)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Pulsa Murah");
                intent.putExtra("url", "https://www.store.example/pulsaelektrik/?partner_id=PARTNER_ID");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767657).override(144, 144).into((ImageView) view.findViewById(R.id.icon14196));
        ((LinearLayout)view.findViewById(R.id.menu14196)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Reseller Voucher Game");
                intent.putExtra("url", "https://www.garena.co.id/reseller-tokenvoucherid/?data=1/1/?partner=agent01");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767734).override(144, 144).into((ImageView) view.findViewById(R.id.icon14197));
        ((LinearLayout)view.findViewById(R.id.menu14197)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Voucher Tagihan");
                intent.putExtra("url", "https://www.store.example/voucher/?partner_id=PARTNER_ID");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767822).override(144, 144).into((ImageView) view.findViewById(R.id.icon14172));
        ((LinearLayout)view.findViewById(R.id.menu14172)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Beli Ulang");
                intent.putExtra("url", "https://swan.grabcar.id/browse?from=share&referrer=REFERRER_ID&hl=en-ID&t=card&i=GCASHWALLET-1533&source=deeplink");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767948).override(144, 144).into((ImageView) view.findViewById(R.id.icon14173));
        ((LinearLayout)view.findViewById(R.id.menu14173)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Institusi Sample 1");
                intent.putExtra("url", "http://kids.example");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571767986).override(144, 144).into((ImageView) view.findViewById(R.id.icon14174));
        ((LinearLayout)view.findViewById(R.id.menu14174)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Life Style");
                intent.putExtra("url", "https://lifestyle.example/");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571814631).override(144, 144).into((ImageView) view.findViewById(R.id.icon14199));
        ((LinearLayout)view.findViewById(R.id.menu14199)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CekTagihanActivity.class);
                // tujuanTxt CekTagihanMenuLain and title Saldo Kredit share no words, unlike most
                // tiles, where the title is tujuanTxt split into words.
                intent.putExtra("tujuanTxt", "CekTagihanMenuLain");
                intent.putExtra("title", "Saldo Kredit");
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571775031).override(144, 144).into((ImageView) view.findViewById(R.id.icon14200));
        ((LinearLayout)view.findViewById(R.id.menu14200)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                Intent intent = new Intent(context, CustomUrlActivity.class);
                intent.putExtra("title", "Stockist di bawah mu");
                intent.putExtra("url", "https://www.store.example/distributor/?ref=agent01");
                intent.putExtra("download", false);
                startActivity(intent);
            }
        });

        Glide.with(getActivity()).load(R.mipmap.outletsegericonmainmenu1571775064).override(144, 144).into((ImageView) view.findViewById(R.id.icon14203));
        ((LinearLayout)view.findViewById(R.id.menu14203)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                // HistoryBelanjaActivity is the last tile whose icon is loaded through Glide.
                Intent intent = new Intent(context, HistoryBelanjaActivity.class);
                intent.putExtra("tujuanTxt", "HistoryBelanja");
                intent.putExtra("title", "History Belanja");
                startActivity(intent);
            }
        });

        ((LinearLayout)view.findViewById(R.id.menu14175)).setOnClickListener(new PulsaLoopClickListener(this));
        ((LinearLayout)view.findViewById(R.id.menu14176)).setOnClickListener(new BankBniClickListener(this));
        ((LinearLayout)view.findViewById(R.id.menu14177)).setOnClickListener(new BankMandiriClickListener(this));
        ((LinearLayout)view.findViewById(R.id.menutukarkomisinav)).setOnClickListener(new TukarKomisiNavListener(this));
    }

    /**
     * Reads the home mode and screen size and loads memberData. onViewCreated(View, Bundle) relies on
     * memberData having been set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless newInstance(int) or setArguments ran, and then this line
        // throws; a Bundle without the home key yields 0.
        this.homeMode = getArguments().getInt("home");
        // onCreate runs after the fragment is attached, so getActivity() is non-null here;
        // Display.getSize gives the app's usable area in pixels, which can be smaller than the
        // panel once system bars are excluded.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
        this.screenHeight = size.y;

        // With a memory class of 96 MB, for example, the test fails and a width of 1080 becomes
        // 540; screenHeight is never halved.
        if(!isLargeMemoryDevice()) {
            this.screenWidth /= 2;
        }

        // Taken after the halving, so a 1080 pixel display gives 540 on a large-memory device and
        // 270 otherwise.
        this.halfWidth = this.screenWidth / 2;

        this.memberData = new HashMap();
        this.session = AppCacheHelper.getInstance(getActivity());
        // Whatever getMemberData returns is kept as it is. If that is null or lacks a key,
        // onViewCreated(View, Bundle) throws on get or toString.
        this.memberData = this.session.getMemberData();
    }

    /**
     * True only when the device is not flagged low-RAM and the per-app memory class is at least
     * 128: class 256 on a normal device gives true, 256 on a low-RAM device gives false, and 96
     * gives false on any device.
     */
    boolean isLargeMemoryDevice() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        boolean isLowRamDevice = false;
        // ActivityManager.isLowRamDevice exists from API 19; on older releases the flag stays
        // false and only the memory class decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isLowRamDevice = manager.isLowRamDevice();
        }
        // getMemoryClass reports megabytes, so 128 means a heap limit of 128 MB.
        return !isLowRamDevice && manager.getMemoryClass() >= 128;
    }

    @Override
    public void onClick(View v) {
    }
}
