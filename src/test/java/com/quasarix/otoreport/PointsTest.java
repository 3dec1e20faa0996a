/*
 * Robolectric tests for the commission and points screens: redeeming commission into saldo,
 * exchanging points for saldo or a prize, and the history of prize exchanges. Each test opens a
 * screen against the in-process server, and press() clicks a button, answers the dialog that
 * follows and returns the resulting dialog. The member row read in @Before is shared with the
 * server, so balances are checked on it directly: it starts with saldo 250000, komisi 15000 and
 * poin 120. A setpassword preference adds a password prompt in front of the screens.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends ServerTestBase {
    private Map<String, String> member;

    @Before
    public void member() throws Exception {
        // The map stays the server's own row, so later reads see what each request changed.
        member = server.find("member", "idmem", login("081234567890"));
    }

    /**
     * Builds the activity through setup() and idles so its first load has finished.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the view, then the latest dialog's button, and lets the task finish. */
    private static AlertDialog press(View view, int button) {
        view.performClick();
        idle();
        latestDialog().getButton(button).performClick();
        idle();
        return latestDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void redeemCommissionMovesItIntoSaldoAndShowsInItsHistory() {
        TukarKomisiActivity a = open(TukarKomisiActivity.class, new Intent());
        assertEquals("15,000", ((TextView) a.findViewById(R.id.komisi)).getText().toString());
        // Confirming moves the whole commission: komisi drops to 0 and saldo goes from 250000 to
        // 265000.
        assertEquals("Komisi Rp 15000 masuk ke saldo", message(press(a.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE)));
        assertEquals("0", member.get("komisi"));
        assertEquals("265000", member.get("saldo"));
        assertEquals("0", ((TextView) a.findViewById(R.id.komisi)).getText().toString());
        // The tile's history: HistoryMutasiActivity with jenis tukarkomisi.
        HistoryMutasiActivity h = open(HistoryMutasiActivity.class, new Intent().putExtra("jenis", "tukarkomisi"));
        assertEquals(1, h.mutasiList.size());
        assertEquals("15000", h.mutasiList.get(0).get("jumlah"));
        // Nothing left: refused.
        assertEquals("Tidak ada komisi untuk ditukar", message(press(a.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE)));
    }

    @Test
    public void wrongPasswordOnCommissionLogsOut() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("setpassword", "rahasia").commit();
        TukarKomisiActivity a = open(TukarKomisiActivity.class, new Intent());
        AlertDialog prompt = latestDialog();
        ((EditText) shadowOf(prompt).getView()).setText("salah");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(context.getString(R.string.passwordsalah), message(latestDialog()));
        // The negative button on the wrong-password dialog logs out: MainActivity gets the logout
        // flag and the stored login is cleared.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("logout", false));
        assertFalse(new GlobalVariables(context).isLoggedIn());
    }

    @Test
    public void exchangePointsIntoSaldoRefusedAboveThePoints() {
        TukarPoinSaldoActivity a = open(TukarPoinSaldoActivity.class, new Intent());
        assertEquals("120", ((TextView) a.findViewById(R.id.poin)).getText().toString());
        press(a.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE);
        // Confirming with no amount gives a toast, not a server request.
        assertEquals(context.getString(R.string.poin_isijumlah), ShadowToast.getTextOfLatestToast());
        a.amountInput.setText("1000");
        // amountInput reformats what is typed with comma grouping.
        assertEquals("1,000", a.amountInput.getText().toString());
        // 1000 points is more than the 120 held, so the request is refused with the balance in the
        // message.
        assertEquals("Poin anda hanya 120", message(press(a.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE)));
        a.amountInput.setText("100");
        press(a.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE);
        // 100 points become 100 in saldo: poin 120 to 20, saldo 250000 to 250100.
        assertEquals("20", member.get("poin"));
        assertEquals("250100", member.get("saldo"));
        assertEquals("20", ((TextView) a.findViewById(R.id.poin)).getText().toString());
        // The exchange is recorded in the mutasi table at index 1, after the row already at index
        // 0.
        assertEquals("tukarpoin", server.table("mutasi").get(1).get("jenis"));
    }

    @Test
    public void wrongPasswordOnPointsAsksAgain() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("setpassword", "rahasia").commit();
        open(TukarPoinSaldoActivity.class, new Intent());
        AlertDialog prompt = latestDialog();
        // The prompt is confirmed with an empty password, which counts as wrong.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // For points, the negative answer opens a new password prompt instead of logging out.
        assertTrue(latestDialog() != prompt && shadowOf(latestDialog()).getView() instanceof EditText);
    }

    @Test
    public void prizeRedeemedForPointsAppearsInTheExchanges() {
        TukarPoinActivity t = open(TukarPoinActivity.class, new Intent());
        ListView list = (ListView) t.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // A null view is enough here, since only the position is used. Item 1 is "Kaos Agen".
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(t).getNextStartedActivity();
        assertEquals("Kaos Agen", detail.getStringExtra("nama"));
        DetailHadiah d = open(DetailHadiah.class, detail);
        // Cancelling the confirmation leaves the points unchanged.
        press(d.findViewById(R.id.btntukar), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("120", member.get("poin"));
        press(d.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE);
        // The prize costs 100 points, so poin goes from 120 to 20 and the history row shows 100.
        assertEquals("20", member.get("poin"));
        // Not enough points left for it: refused.
        assertTrue(message(press(d.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE)).startsWith("Poin anda hanya 20"));
        HistoryTukarPoinActivity h = open(HistoryTukarPoinActivity.class, new Intent());
        ListView rows = (ListView) h.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Kaos Agen", ((TextView) row.findViewById(R.id.kodehadiah)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.jmlpoin)).getText().toString());
    }

    @Test
    public void failedPrizeLoadOffersReload() {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("server", "");
        // The server address is pointed at a local port that is not expected to answer, so the
        // prize load fails and a reload dialog appears.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", "http://127.0.0.1:1/").commit();
        TukarPoinActivity t = open(TukarPoinActivity.class, new Intent());
        // The address is restored before the reload is pressed, so the second load reaches the
        // real server and shows the 3 prizes.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", server).commit();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, ((ListView) t.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void exchangesArePagedAndEmptyOffersPrizes() {
        for (int i = 1; i <= 12; i++) {
            server.add("tukarpoin", "kodedata", "idmem", member.get("idmem"), "hadiah", "Payung " + i, "tgl_tukar", "2026-12-01",
                    "poin", "50", "keterangan", "Terkirim", "selesai", i % 2 == 0 ? "1" : "2");
        }
        HistoryTukarPoinActivity h = open(HistoryTukarPoinActivity.class, new Intent());
        // The first page shows 10 of the 12 rows, newest first.
        assertEquals(10, h.rows.size());
        assertEquals("Payung 12", h.rows.get(0).get("hadiah"));
        // showMore loads the last 2 rows and hides itself when nothing is left.
        h.showMore.performClick();
        idle();
        assertEquals(12, h.rows.size());
        assertEquals(View.GONE, h.showMore.getVisibility());
        server.table("tukarpoin").clear();
        h = open(HistoryTukarPoinActivity.class, new Intent());
        // With no exchanges, a dialog offers the prize list, and its positive button opens
        // TukarPoinActivity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(TukarPoinActivity.class.getName(), startedClass(h));
    }

    @Test
    public void invalidSessionOffersLogout() {
        member.put("token", "lain");
        DetailHadiah d = open(DetailHadiah.class, new Intent().putExtra("idhadiah", "1"));
        // The request fails on the changed token, and the positive button on that session dialog
        // logs out.
        press(d.findViewById(R.id.btntukar), DialogInterface.BUTTON_POSITIVE).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(d).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("logout", false));
    }

    @Test
    public void updstsAlertShowsOnEachScreen() {
        Class<?>[] screens = {TukarKomisiActivity.class, TukarPoinSaldoActivity.class, DetailHadiah.class};
        for (Class<?> screen : screens) {
            // Every screen takes an empty intent. DetailHadiah is opened here without an idhadiah.
            Activity a = open(screen.asSubclass(Activity.class), new Intent());
            sendWithoutAct(a);
            // Each screen must handle the package-scoped updsts broadcast by showing pesan in an
            // alert.
            a.sendBroadcast(new Intent(a.getPackageName() + ".updsts").setPackage(a.getPackageName())
                    .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Pesan " + screen.getSimpleName()));
            idle();
            assertEquals("Pesan " + screen.getSimpleName(), message(latestDialog()));
        }
    }
}
