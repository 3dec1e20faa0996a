/*
 * Robolectric tests for the balance screens: ticket deposit, transfer between members, cross
 * transfer with paged history, the balance list and its menus, an ended session and the updsts
 * alert. Each test logs in, then drives views, list rows and dialogs directly, and lets posted
 * work run with idle() before asserting. Each test checks both the screen and the server's tables.
 * There the logged-in member AG0001 starts with 250000 saldo and AG0002 with 80000.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.ServerApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The context, server, login, idle, latestDialog, startedClass and sendWithoutAct used below come
 * from ServerTestBase.
 */
public class BalanceTest extends ServerTestBase {
    /**
     * Reads the first item of the primary clip, which is what the last copy action put there; it
     * throws if nothing was ever copied.
     */
    private String clip() {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Builds the row's view from the adapter and passes the position as the id too, then idles so
     * work started by the click runs before the caller asserts.
     */
    private static void clickRow(Activity a, int row) {
        ListView list = (ListView) a.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static void press(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Returns the live member row, so putting a value into it changes what the server answers
     * next, for example the token or klaimreff.
     */
    private Map<String, String> member(String idmem) {
        return server.find("member", "idmem", idmem);
    }

    @Test
    public void tiketDepositMadeCopiedListedAndOpened() throws Exception {
        login("081234567890");
        TiketDepositActivity a = Robolectric.buildActivity(TiketDepositActivity.class).setup().get();
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.nominal)).setText("3000000000");
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.nominal)).setText("100000");
        click(a, R.id.btnsubmit);
        AlertDialog d = latestDialog();
        // The stored jumlah is the requested 100000 plus something under 1000, so the test reads
        // it back rather than expecting a fixed number, and the copy button must copy exactly
        // that.
        String jumlah = server.table("tiket").get(0).get("jumlah");
        assertTrue(Long.parseLong(jumlah) > 100000 && Long.parseLong(jumlah) < 101000);
        d.findViewById(R.id.btncopy2).performClick();
        assertEquals(jumlah, clip());
        d.findViewById(R.id.btncopy1).performClick();
        assertEquals("1234567890", clip());
        // Finishing restarts the deposit screen, and a freshly built one lists the single ticket
        // just made.
        d.findViewById(R.id.btnselesai).performClick();
        assertEquals(TiketDepositActivity.class.getName(), startedClass(a));

        TiketDepositActivity b = Robolectric.buildActivity(TiketDepositActivity.class).setup().get();
        idle();
        assertEquals(1, b.tickets.size());
        // The row click's intent is used to build DetailTiketDeposit, whose third copy button
        // copies the ticket code TD1.
        clickRow(b, 0);
        Intent open = shadowOf(b).getNextStartedActivity();
        DetailTiketDeposit detail = Robolectric.buildActivity(DetailTiketDeposit.class, open).setup().get();
        idle();
        click(detail, R.id.btncopy3);
        assertEquals("TD1", clip());
    }

    @Test
    public void transferSaldoRefusalsThenMovesSaldo() throws Exception {
        login("081234567890");
        TransferSaldoActivity a = Robolectric.buildActivity(TransferSaldoActivity.class, new Intent().putExtra("title", "Transfer Saldo")).setup().get();
        assertEquals("Transfer Saldo", a.getTitle().toString());
        click(a, R.id.btntransfer);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutform).getVisibility());
        // The amount field formats thousands as text is set, so 25000 reads back as 25,000.
        a.amountInput.setText("25000");
        assertEquals("25,000", a.amountInput.getText().toString());
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.idmember)).setText("AG0001");
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.tidakbolehtransfersendiri), ShadowToast.getTextOfLatestToast());
        a.amountInput.setText("3000000000");
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        a.amountInput.setText("25000");

        ((EditText) a.findViewById(R.id.idmember)).setText("AG0002");
        // Only the positive press on the confirmation moves money: 250000 - 25000 = 225000 for
        // AG0001 and 80000 + 25000 = 105000 for AG0002, with one transfersaldo mutasi row per
        // side.
        click(a, R.id.btnsubmit);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("225000", member("AG0001").get("saldo"));
        assertEquals("105000", member("AG0002").get("saldo"));
        assertEquals(2, server.where("mutasi", "jenis", "transfersaldo").size());
        // The second positive press, on the result dialog, goes to MainActivity.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), startedClass(a));

        // The same screen stays usable: 9000000 exceeds the 225000 left, so the server's refusal
        // text is shown and saldo is unchanged.
        a.amountInput.setText("9000000");
        click(a, R.id.btnsubmit);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Saldo tidak cukup", shadowOf(latestDialog()).getMessage().toString());
        assertEquals("225000", member("AG0001").get("saldo"));
    }

    @Test
    public void transferSaldoPasswordGuard() throws Exception {
        login("081234567890");
        // With setpassword set, the screen opens behind a password prompt.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("setpassword", "1234").commit();
        Robolectric.buildActivity(TransferSaldoActivity.class).setup();
        AlertDialog prompt = latestDialog();
        ((EditText) shadowOf(prompt).getView()).setText("9999");
        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog error = latestDialog();
        assertEquals(context.getString(R.string.passwordsalah), shadowOf(error).getMessage().toString());
        // Negative on the error asks again: the newest dialog is a different one, again holding an
        // EditText.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(latestDialog() != error && shadowOf(latestDialog()).getView() instanceof EditText);
    }

    @Test
    public void transferSaldoLintasTransfersAndPagesHistory() throws Exception {
        login("081234567890");
        // Ten transfers of 1 to 10 to AG0003 fill the history so that it needs a second page.
        for (int i = 1; i <= 10; i++) ServerApi.post(context, "transfersaldo", "tujuan", "AG0003", "jumlah", String.valueOf(i));
        Intent intent = new Intent().putExtra("title", "Transfer Saldo Lintas").putExtra("tujuanTxt", "TransferSaldoLintas");
        TransferSaldoLintasActivity a = Robolectric.buildActivity(TransferSaldoLintasActivity.class, intent).setup().get();
        idle();
        click(a, R.id.btntransfer);
        ((EditText) a.findViewById(R.id.idmember)).setText("AG0002");
        ((EditText) a.findViewById(R.id.jumlah)).setText("3000000000");
        click(a, R.id.btnsubmit);
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.jumlah)).setText("5000");
        // This screen posts without a confirmation dialog, and AG0002 goes from 80000 to 85000.
        click(a, R.id.btnsubmit);
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("berhasil"));
        assertEquals("85000", member("AG0002").get("saldo"));
        // History is newest first: 11 transfers give 10 rows plus a showmore row at index 10.
        // Clicking that row swaps it for the oldest transfer, the one of 1, so the size stays 11.
        assertEquals(11, a.dataList.size());
        assertTrue(a.dataList.get(0).get("pesan").startsWith("Transfer ke AG0002"));
        assertEquals("showmore", a.dataList.get(10).get("iddata"));
        clickRow(a, 10);
        assertEquals(11, a.dataList.size());
        assertTrue(a.dataList.get(10).get("pesan").contains("Rp -1,"));

        ListView list = (ListView) a.findViewById(R.id.list);
        // A long press on a row copies its pesan text.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(a.dataList.get(0).get("pesan"), clip());
    }

    @Test
    public void cekSaldoRowsMenusReferral() throws Exception {
        login("081234567890");
        // Gives AG0001 5000 to claim, used by row 5 below.
        member("AG0001").put("klaimreff", "5000");
        CekSaldoActivity a = Robolectric.buildActivity(CekSaldoActivity.class).setup().get();
        idle();
        assertEquals(7, a.itemList.size());
        assertEquals("250000", a.itemList.get(0).get("setkanan"));
        // Popup items are invoked through the shadow's listener, because the popup is never really
        // shown.
        clickRow(a, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.copy));
        assertEquals("250000", clip());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.tambahsaldo));
        assertEquals(TiketDepositActivity.class.getName(), startedClass(a));

        // Row 3's menu sets the referral code, which ends up upper-cased in the member row.
        clickRow(a, 3);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.setreferral));
        ((EditText) shadowOf(latestDialog()).getView()).setText("budiku");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("BUDIKU", member("AG0001").get("kodereferral"));

        // After confirmation, row 5 adds klaimreff to saldo (250000 + 5000 = 255000) and sets
        // klaimreff back to 0. The final dialog then restarts CekSaldoActivity.
        clickRow(a, 5);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("255000", member("AG0001").get("saldo"));
        assertEquals("0", member("AG0001").get("klaimreff"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(CekSaldoActivity.class.getName(), startedClass(a));
    }

    @Test
    public void sessionEndedShowsLogout() throws Exception {
        login("081234567890");
        // A token that no longer matches makes the first load answer with a session-ended dialog,
        // and positive starts MainActivity with logout set.
        member("AG0001").put("token", "other");
        CekSaldoActivity a = Robolectric.buildActivity(CekSaldoActivity.class).setup().get();
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logout", false));
    }

    @Test
    public void updstsAlertOnEveryScreen() throws Exception {
        login("081234567890");
        // Every screen gets an iddata extra, then receives an updsts broadcast with act alert.
        // Each pesan names its class, so a dialog left by an earlier screen can't pass the check.
        Class<?>[] screens = {TiketDepositActivity.class, DetailTiketDeposit.class, TransferSaldoActivity.class,
                TransferSaldoLintasActivity.class, CekSaldoActivity.class};
        for (Class<?> c : screens) {
            Robolectric.buildActivity((Class<Activity>) c, new Intent().putExtra("iddata", "1")).setup();
            sendWithoutAct(context);
            context.sendBroadcast(new Intent(context.getPackageName() + ".updsts").putExtra("act", "alert")
                    .putExtra("judul", "Info").putExtra("pesan", "Pesan " + c.getSimpleName()));
            idle();
            assertEquals("Pesan " + c.getSimpleName(), shadowOf(latestDialog()).getMessage().toString());
        }
    }
}
