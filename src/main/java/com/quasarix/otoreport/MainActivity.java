/*
 * Chooses between two layouts on every showScreen call. Logged out, it shows the registration
 * button and an OTP form that appears once a phone number is cached. Logged in, it shows the
 * member header and a ViewPager of four tab fragments. VerifyOtpTask logs in by saving the server
 * reply into AppCacheHelper and setting the GlobalVariables login flag, then redraws. RefreshTask
 * reloads the member data on every resume while logged in. canResend, isForeground and isWaiting
 * are package-visible fields that the helper classes handed this activity can reach.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The start: logged out, the "Daftar" button and, once a number is registered, the OTP form;
 * logged in, the member header and the four tabs.
 */
public class MainActivity extends AppCompatActivity {
    AppCacheHelper cacheHelper;
    GlobalVariables sessionManager;
    EditText otpInput;
    boolean canResend = true;
    /**
     * True between onResume and onPause.
     */
    boolean isForeground;
    /**
     * Set by the first back press; a second press while it is still true finishes the activity.
     */
    boolean isWaiting;
    MainUpdateReceiver receiver;
    Button resendButton;

    /** The four tabs, titled by MainMenuList. */
    class MenuAdapter extends FragmentPagerAdapter {
        /**
         * Built with the adapter; its size sets the tab count and its entries the titles.
         */
        final MainMenuList titles = new MainMenuList(this);

        MenuAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return HomeMenuFragment.newInstance(position);
                case 1: return MemberHomeFragment.newInstance(position);
                case 2: return MainMenuFragment.newInstance(position);
                // Every position from 3 up gets a news fragment, so extra titles in MainMenuList
                // would each show news.
                default: return NewsListActivity.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheHelper = AppCacheHelper.getInstance(getApplicationContext());
        sessionManager = new GlobalVariables(getApplicationContext());
        receiver = new MainUpdateReceiver(this);
        // Checked before anything is drawn: an intent with keluar true only closes the activity.
        if (getIntent().getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("logout", false)) {
            // The cache is cleared and the flag reset before showScreen, so the logged-out layout
            // is chosen.
            cacheHelper.clear();
            sessionManager.setLoggedIn(false);
        }
        showScreen();
    }

    /** Lays out the logged-in tabs or the logged-out registration and OTP form. */
    void showScreen() {
        // Each call replaces the whole content view, so views found before the call are no longer
        // on screen afterwards.
        if (sessionManager.isLoggedIn()) {
            setContentView(R.layout.activity_main);
            findViewById(R.id.mainroot).setOnTouchListener(new MainTouchHideKeyboardListener(this));
            // idmem comes from the member data that the last successful login or refresh saved.
            String idmem = cacheHelper.getMemberData().get("idmem");
            ((TextView) findViewById(R.id.idmember)).setText(idmem);
            findViewById(R.id.btncopy).setOnClickListener(new CopyTextListener(this, idmem));
            findViewById(R.id.btnkeluar).setOnClickListener(new MainConfirmClickListener(this, getString(R.string.andayakin), "", idmem));
            ((ViewPager) findViewById(R.id.pager)).setAdapter(new MenuAdapter(getSupportFragmentManager()));
            return;
        }
        setContentView(R.layout.activity_login);
        findViewById(R.id.loginroot).setOnTouchListener(new HideKeyboardTouchListener2(this));
        findViewById(R.id.btndaftar).setOnClickListener(new PermissionRequestListener(this));
        // The OTP form shows only when a phone is cached; otpInput and resendButton are looked up
        // anyway, since their listeners are set either way.
        boolean registered = registeredPhone() != null;
        findViewById(R.id.layoutotp).setVisibility(registered ? View.VISIBLE : View.GONE);
        otpInput = (EditText) findViewById(R.id.otp);
        resendButton = (Button) findViewById(R.id.btnkirimulang);
        findViewById(R.id.btnotp).setOnClickListener(new MainOtpSubmitListener(this));
        resendButton.setOnClickListener(new MainActivityResendClickListener(this));
        findViewById(R.id.btngantinomor).setOnClickListener(new MainRestartListener(this));
        findViewById(R.id.btnbatal).setOnClickListener(new RestartMainListener(this));
    }

    String registeredPhone() {
        return cacheHelper.getPhone();
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    static boolean hasPermissions(MainActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks the server for the member's data again and shows the new saldo and komisi. */
    void refresh() {
        // Each call starts a new RefreshTask; nothing stops two from running at once.
        new RefreshTask().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        GlobalVariables.resume(this, receiver);
        // While logged in, every return to the screen posts saldo again, so the member data is
        // refreshed on each resume.
        if (sessionManager.isLoggedIn()) refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        GlobalVariables.pause(this, receiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When logged out, no items are inflated; invalidateOptionsMenu after login rebuilds the
        // menu.
        if (sessionManager.isLoggedIn()) getMenuInflater().inflate(R.menu.menumain, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.ceksaldo: screen = CekSaldoActivity.class; break;
            case R.id.transfersaldo: screen = TransferSaldoActivity.class; break;
            case R.id.daftarharga: screen = PriceListActivity.class; break;
            case R.id.historynews: screen = HistoryNewsActivity.class; break;
            case R.id.transaksidownline: screen = TransaksiDownlineActivity.class; break;
            case R.id.verifikasiakun: screen = VerifikasiAkunActivity.class; break;
            case R.id.settingprinter: screen = SettingStruk.class; break;
            default: return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent(this, screen);
        // Each screen gets the menu item's label as its title extra.
        intent.putExtra("title", item.getTitle().toString());
        startActivity(intent);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isWaiting) {
            finish();
            return;
        }
        isWaiting = true;
        Toast.makeText(this, R.string.tekankembali, Toast.LENGTH_SHORT).show();
        // Posted 2000 ms later on the main thread; isWaiting is read again only on the next back
        // press.
        new Handler().postDelayed(new MainActivityResetFlagRunnable(this), 2000);
    }

    /** Sends the OTP with the registered phone; the server's login answers the member and token. */
    class VerifyOtpTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            // Reads otpInput from the worker thread and sends it with the cached phone.
            return ServerApi.post(MainActivity.this, "login", "hp", registeredPhone(), "otp", otpInput.getText().toString());
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            if (reply.optString("status").equals("1")) {
                // Saving before setLoggedIn and showScreen means the logged-in layout finds idmem
                // already cached.
                cacheHelper.save(reply);
                sessionManager.setLoggedIn(true);
                showScreen();
                invalidateOptionsMenu();
            } else {
                new AlertDialog.Builder(MainActivity.this).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setPositiveButton("OK", new MainDialogCancelListener(MainActivity.this)).show();
            }
        }
    }

    /** Asks for a new OTP, then blocks resending while the countdown runs. */
    class ResendTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(MainActivity.this, "kirimulang", "hp", registeredPhone());
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            Toast.makeText(getApplicationContext(), reply.optString("pesan"), Toast.LENGTH_SHORT).show();
            if (reply.optString("status").equals("1")) {
                // Set only on success; a refused resend leaves the flag as it was.
                canResend = false;
                // 60000 ms in 1000 ms ticks: the countdown runs 60 ticks on resendButton.
                new ResendCountDownTimer(MainActivity.this, 60000, 1000, resendButton).start();
            }
        }
    }

    class RefreshTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(MainActivity.this, "saldo");
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            if (!reply.optString("status").equals("1")) {
                // A refused refresh offers Refresh or Logout through HostActivityRef and leaves
                // the shown saldo as it was.
                new HostActivityRef(MainActivity.this).show(reply.optString("pesan"));
                return;
            }
            cacheHelper.save(reply);
            HashMap<String, String> member = cacheHelper.getMemberData();
            TextView saldo = (TextView) findViewById(R.id.infosaldo);
            // infosaldo may be absent from the current view tree, and findViewById then returns
            // null; infokomisi is assumed present whenever infosaldo is.
            if (saldo != null) {
                saldo.setText(member.get("saldo"));
                ((TextView) findViewById(R.id.infokomisi)).setText(member.get("komisi"));
            }
        }
    }
}
