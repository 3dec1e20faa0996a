/*
 * Robolectric tests of the start flow against the in-process server. They cover the permission
 * check before registration, registration itself, the OTP form with its resend countdown, the
 * logged-in header and tabs, session expiry, logging out, back-press exit, the server alerts sent
 * by updsts broadcast, and the options menu. Each test builds MainActivity through main(), after
 * login or a saved phone has set the state the screen reads in onCreate. Timing is driven by
 * running the main looper forward instead of waiting in real time.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.GlobalVariables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {
    /**
     * The daftar button opens registration only when every one of these permissions has been
     * granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WAKE_LOCK,
            Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void daftarOpensRegistrationOnlyWithThePermissions() {
        MainActivity activity = main();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutotp).getVisibility());
        activity.findViewById(R.id.btndaftar).performClick();
        // Without the permissions, the click only requests them with request code 1 and starts no
        // screen.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Any started intent is cleared, so startedClass reads only the intent from the second
        // click.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf((Application) context).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.btndaftar).performClick();
        assertEquals(PendaftaranActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void registrationCreatesTheMemberAndLeadsToTheOtpForm() {
        PendaftaranActivity activity = Robolectric.buildActivity(PendaftaranActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.daftarNama)).setText("Rina");
        activity.findViewById(R.id.btndaftar).performClick();
        // With the address and phone still empty, the form shows the all-fields-required toast and
        // sends nothing.
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.daftarAlamat)).setText("Jl. Anggrek 2");
        ((EditText) activity.findViewById(R.id.daftarHP)).setText("085700001111");
        activity.findViewById(R.id.btndaftar).performClick();
        idle();
        Map<String, String> member = server.find("member", "hp", "085700001111");
        assertEquals("Rina", member.get("nama"));
        // The server stores the registration id that the app saved under regID.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(context).getString("regID", null), member.get("regid"));
        assertNotNull(server.otps.get("085700001111"));
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        // Once the phone is saved, a fresh MainActivity opens with the OTP layout showing.
        assertEquals(View.VISIBLE, main().findViewById(R.id.layoutotp).getVisibility());
    }

    @Test
    public void otpLogsInOnlyWithTheRightCodeAndResendWaitsForTheCountdown() {
        AppCacheHelper.getInstance(context).savePhone("081234567890");
        MainActivity activity = main();
        activity.findViewById(R.id.btnotp).performClick();
        // Submitting with no code gives a toast and does not contact the server.
        assertEquals(context.getString(R.string.silakanisikanotp), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnkirimulang).performClick();
        idle();
        String first = server.otps.get("081234567890");
        assertFalse(activity.canResend);
        activity.findViewById(R.id.btnkirimulang).performClick();
        idle();
        // A second tap during the countdown does not ask the server again, so the stored code
        // stays the same.
        assertEquals(first, server.otps.get("081234567890"));
        // Moves the clock 61 seconds forward, which is past the countdown, so canResend turns true
        // and the button shows its label again.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.canResend);
        assertEquals(context.getString(R.string.kirimulang), ((Button) activity.findViewById(R.id.btnkirimulang)).getText().toString());

        // The wrong code is chosen to differ from first in every case: if first is all zeros the
        // test sends all ones, otherwise all zeros.
        activity.otpInput.setText("000000".equals(first) ? "111111" : "000000");
        activity.findViewById(R.id.btnotp).performClick();
        idle();
        assertEquals("OTP salah", shadowOf(latestDialog()).getMessage().toString());
        assertFalse(new GlobalVariables(context).isLoggedIn());

        activity.otpInput.setText(first);
        activity.findViewById(R.id.btnotp).performClick();
        idle();
        assertTrue(new GlobalVariables(context).isLoggedIn());
        assertEquals("AG0001", ((TextView) activity.findViewById(R.id.idmember)).getText().toString());
    }

    @Test
    public void loggedInShowsTheHeaderTheTabsAndTheServersSaldo() throws Exception {
        login("081234567890");
        // The saldo is changed on the server after login, so the displayed 777000 must come from a
        // refresh and not from the cached login reply.
        server.find("member", "idmem", "AG0001").put("saldo", "777000");
        MainActivity activity = main();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        // There are four pages, and the last page is titled News.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("News", pager.getAdapter().getPageTitle(3));
        // The member header is read after moving to page 1.
        pager.setCurrentItem(1);
        idle();
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.infonama)).getText().toString());
        assertEquals("777000", ((TextView) activity.findViewById(R.id.infosaldo)).getText().toString());
        activity.findViewById(R.id.btncopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AG0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailedRefreshOffersRefreshAndLogout() throws Exception {
        login("081234567890");
        // Changing the token makes the next refresh fail with a session-expired reply.
        server.find("member", "idmem", "AG0001").put("token", "expired");
        MainActivity activity = main();
        idle();
        AlertDialog prompt = latestDialog();
        assertEquals("Sesi berakhir, silakan login ulang", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing the positive button retries the refresh, and the retry fails again and shows a
        // new dialog instead of reusing the old one.
        assertNotSame(prompt, latestDialog());
        // The negative button of the new dialog logs out, restarts MainActivity with keluar set,
        // and finishes this activity.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(new GlobalVariables(context).isLoggedIn());
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("keluar", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keluarLogsOutAndTheExtrasClearOrFinish() throws Exception {
        login("081234567890");
        MainActivity activity = main();
        idle();
        activity.findViewById(R.id.btnkeluar).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new GlobalVariables(context).isLoggedIn());
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("keluar", false));
        // The keluar extra makes MainActivity finish during create, so create alone is enough
        // here.
        assertTrue(Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("keluar", true)).create().get().isFinishing());

        login("081234567890");
        // The logout extra clears the logged-in flag and the cached session while the screen is
        // built, so the registration button shows again.
        MainActivity out = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("logout", true)).setup().get();
        assertFalse(new GlobalVariables(context).isLoggedIn());
        assertNull(AppCacheHelper.getInstance(context).getSession().get("idmem"));
        assertNotNull(out.findViewById(R.id.btndaftar));
    }

    @Test
    public void otpFormButtonsForgetTheNumber() {
        AppCacheHelper.getInstance(context).savePhone("081234567890");
        MainActivity activity = main();
        // This button forgets the saved phone and restarts MainActivity, which then opens without
        // the OTP form.
        activity.findViewById(R.id.btngantinomor).performClick();
        assertNull(AppCacheHelper.getInstance(context).getPhone());
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = main();
        // The first press only arms a two-second window.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Moving 2.1 s forward lets the window expire, so the next press only arms it again.
        ShadowLooper.idleMainLooper(Duration.ofMillis(2100).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This third press comes within the window armed by the second, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverAlertsShowWhileTheScreenIsInFront() {
        Intent alert = new Intent(context.getPackageName() + ".updsts").putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server sibuk");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        sendWithoutAct(controller.get());
        controller.get().sendBroadcast(alert);
        idle();
        assertEquals("Server sibuk", shadowOf(latestDialog()).getMessage().toString());
        // After main is paused, its receiver no longer shows alerts. The next alert has to be
        // shown by the registration screen instead.
        controller.pause();
        PendaftaranActivity registration = Robolectric.buildActivity(PendaftaranActivity.class).setup().get();
        sendWithoutAct(registration);
        // putExtra changes the shared intent, so the new message tells which screen showed the
        // dialog.
        registration.sendBroadcast(alert.putExtra("pesan", "Pendaftaran ditutup"));
        idle();
        assertEquals("Pendaftaran ditutup", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void theOptionsMenuOpensEachScreen() throws Exception {
        login("081234567890");
        MainActivity activity = main();
        // The PopupMenu is only a source of a Menu object for onCreateOptionsMenu to fill.
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.pager));
        activity.onCreateOptionsMenu(popup.getMenu());
        // Item i of the menu must open screens[i], so this array follows the menu's order.
        Class<?>[] screens = {CekSaldoActivity.class, TransferSaldoActivity.class, PriceListActivity.class, HistoryNewsActivity.class, TransaksiDownlineActivity.class, VerifikasiAkunActivity.class, SettingStruk.class};
        for (int i = 0; i < screens.length; i++) {
            activity.onOptionsItemSelected(popup.getMenu().getItem(i));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each screen gets the menu item's title as its title extra.
            assertEquals(popup.getMenu().getItem(i).getTitle(), started.getStringExtra("title"));
        }
    }
}
