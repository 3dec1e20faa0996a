/*
 * Robolectric tests for the downline screens: the paged downline tree, the downline purchase list,
 * agent registration, and the tile lists built from server state. Each test first shapes the
 * member and trx tables, then builds an activity, lets it load and compares its dataList and
 * dialogs. AG0001 is the logged-in 081234567890, with AG0002 below it and AG0003 below AG0002, so
 * newMember ids start at AG0004.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.otoreport.outletseger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownlineTest extends ServerTestBase {
    /**
     * Returns the list so the caller can check the count after the click's load.
     */
    private static ListView click(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return list;
    }

    private static void press(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * This is the shared closing check: the screen must show an updsts broadcast with act alert as
     * a dialog.
     */
    private static void alert(Activity activity) {
        sendWithoutAct(activity);
        activity.sendBroadcast(new Intent(activity.getPackageName() + ".updsts").putExtra("act", "alert")
                .putExtra("judul", "Info").putExtra("pesan", "Promo baru"));
        idle();
        assertEquals("Promo baru", message(latestDialog()));
    }

    /**
     * Adds a trx row at harga 20500. Its tanggal is built from the current row count, so each
     * added row is dated after the ones before it.
     */
    private Map<String, String> trx(String idmem, String kode, String tujuan, String status) {
        return server.add("trx", "idtrx", "idmem", idmem, "tanggal", "2026-12-0" + (server.table("trx").size() + 1) + " 10:00:00",
                "jenis", "", "kodeproduk", kode, "keterangan", "", "tujuan", tujuan, "harga", "20500", "qty", "", "enduser", "", "status", status, "sn", "");
    }

    @Test
    public void listDownlinePagesAndOpensNextLevel() throws Exception {
        login("081234567890");
        // Ten new members become AG0004 to AG0013, so AG0001 has 11 downlines counting AG0002.
        // They show as one page of 10 plus a showmore row, and loading more swaps that row for
        // AG0013.
        for (int i = 0; i < 10; i++) server.newMember("Agen " + i, "Jl. Baru", "08990000" + i, "AG0001");
        ListDownlineActivity a = Robolectric.buildActivity(ListDownlineActivity.class, new Intent().putExtra("title", "List Downline")).setup().get();
        idle();
        assertEquals("List Downline", a.getTitle().toString());
        assertEquals(11, a.dataList.size());
        assertEquals("showmore", a.dataList.get(10).get("iddata"));
        assertEquals(11, click(a, 10).getCount());
        assertEquals("AG0013", a.dataList.get(10).get("iddata"));

        // Row 1 has no downline of its own and only toasts. Row 0 is AG0002 and opens the next
        // level with search1 kode=AG0002 and search2 dwn.
        click(a, 1);
        assertEquals(context.getString(R.string.nodownline), ShadowToast.getTextOfLatestToast());
        click(a, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("kode=AG0002", next.getStringExtra("search1"));
        assertEquals("dwn", next.getStringExtra("search2"));
        ListDownlineActivity b = Robolectric.buildActivity(ListDownlineActivity.class, next).setup().get();
        idle();
        assertEquals(1, b.dataList.size());
        assertEquals("AG0003", b.dataList.get(0).get("iddata"));
        alert(b);
    }

    @Test
    public void listDownlineRefusesOthersAndExpiredSession() throws Exception {
        // 081298765432 is AG0002, which may not view AG0001's downlines, so the server's message
        // is shown and negative returns to MainActivity.
        login("081298765432");
        ListDownlineActivity a = Robolectric.buildActivity(ListDownlineActivity.class,
                new Intent().putExtra("search1", "kode=AG0001").putExtra("search2", "dwn")).setup().get();
        idle();
        assertEquals("Member AG0001 bukan downline Anda", message(latestDialog()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), startedClass(a));

        // A changed token makes the next load report an ended session, and positive starts an
        // intent with logout set.
        server.find("member", "idmem", "AG0002").put("token", "lama");
        a = Robolectric.buildActivity(ListDownlineActivity.class).setup().get();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("logout", false));
    }

    @Test
    public void transaksiDownlineListsTheDownlinePurchases() throws Exception {
        login("081234567890");
        // AG0001's own purchase is left out, while AG0003's, two levels down under AG0002, is
        // listed; its setkiri joins idmem, kode and tujuan.
        trx("AG0001", "S10", "0811000001", "Sukses");
        Map<String, String> t = trx("AG0003", "S10", "0811000002", "Sukses");
        TransaksiDownlineActivity a = Robolectric.buildActivity(TransaksiDownlineActivity.class, new Intent().putExtra("title", "Transaksi Downline")).setup().get();
        idle();
        assertEquals("Transaksi Downline", a.getTitle().toString());
        assertEquals(1, a.dataList.size());
        assertEquals(t.get("idtrx"), a.dataList.get(0).get("iddata"));
        assertTrue(a.dataList.get(0).get("setkiri").contains("AG0003 S10 0811000002"));
        a.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(a));
    }

    @Test
    public void daftarkanAgenRegistersUnderTheMemberAndPages() throws Exception {
        login("081234567890");
        // All ten new members are marked as registered by AG0001, and exactly 10 fill one page, so
        // no showmore row appears.
        for (int i = 0; i < 10; i++) server.newMember("Agen " + i, "Jl. Baru", "08990000" + i, "AG0001").put("pendaftar", "AG0001");
        DaftarkanAgenActivity a = Robolectric.buildActivity(DaftarkanAgenActivity.class).setup().get();
        idle();
        assertEquals(10, a.dataList.size());
        a.findViewById(R.id.daftar).performClick();
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.nama)).setText("Rina");
        ((EditText) a.findViewById(R.id.alamat)).setText("Jl. Anggrek 5");
        ((EditText) a.findViewById(R.id.hp)).setText("081355501234");
        // 081355501234 already belongs to a member, so the server refuses it with that message.
        a.findViewById(R.id.daftar).performClick();
        idle();
        assertEquals("Nomor 081355501234 sudah terdaftar", message(latestDialog()));
        press(DialogInterface.BUTTON_POSITIVE);

        ((EditText) a.findViewById(R.id.hp)).setText("081377700000");
        a.findViewById(R.id.daftar).performClick();
        idle();
        // The next free id is AG0014, and its upline is the registering member.
        Map<String, String> agen = server.find("member", "hp", "081377700000");
        assertEquals("AG0014", agen.get("idmem"));
        assertEquals("AG0001", agen.get("upline"));
        assertEquals("Agen AG0014 Rina terdaftar", message(latestDialog()));
        // Positive restarts the screen and finishes this one, so the list reloads.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DaftarkanAgenActivity.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(DaftarkanAgenActivity.class).setup().get();
        idle();
        // There are now 11 registrations, newest first: AG0014 leads, and loading more brings the
        // oldest, AG0004.
        assertEquals("AG0014", a.dataList.get(0).get("iddata"));
        assertEquals("showmore", a.dataList.get(10).get("iddata"));
        assertEquals(11, click(a, 10).getCount());
        assertEquals("AG0004", a.dataList.get(10).get("iddata"));
        alert(a);
    }

    @Test
    public void daftarkanAgenFailedLoadOffersRefresh() throws Exception {
        login("081234567890");
        server.newMember("Rina", "Jl. Anggrek 5", "081377700000", "AG0001").put("pendaftar", "AG0001");
        // Saves the working address and points at a refused port so the first load fails and
        // leaves the list empty. The address is restored before the error dialog's positive press
        // retries the load.
        String address = PreferenceManager.getDefaultSharedPreferences(context).getString("server", "");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", "http://127.0.0.1:1/").commit();
        DaftarkanAgenActivity a = Robolectric.buildActivity(DaftarkanAgenActivity.class).setup().get();
        idle();
        assertEquals(0, a.dataList.size());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", address).commit();
        press(DialogInterface.BUTTON_POSITIVE);
        // After the retry, the first row is Rina, AG0004, the only agent registered by AG0001.
        assertEquals("AG0004", a.dataList.get(0).get("iddata"));
    }

    @Test
    public void tileListsComeFromTheServerState() throws Exception {
        login("081234567890");
        // Three purchases: a PLN20 bill, then one Proses S10 and one Sukses S10, both to
        // 0811000001.
        Map<String, String> bill = trx("AG0001", "PLN20", "5300112233", "Sukses");
        Map<String, String> booked = trx("AG0001", "S10", "0811000001", "Proses");
        trx("AG0001", "S10", "0811000001", "Sukses");
        // Each row holds the screen class, tujuanTxt, expected row count and first iddata. For
        // example, PelangganBaru lists 2 because the three purchases go to two numbers, and
        // CekBooking lists only the Proses one.
        Object[][] tiles = {
                {DownlineBaruActivity.class, "DownlineBaru", 2, "AG0003"},
                {PelangganBaruActivity.class, "PelangganBaru", 2, "0811000001"},
                {CekTagihanActivity.class, "CekTagihanMenuLain", 4, "saldo"},
                {CekBookingActivity.class, "CekBooking", 1, booked.get("idtrx")},
                {HistoryBelanjaActivity.class, "HistoryBelanja", 3, "3"}};
        for (Object[] tile : tiles) {
            // The unchecked cast treats every tile screen as a DownlineBaruActivity, so one loop
            // can read dataList from each.
            @SuppressWarnings("unchecked")
            DownlineBaruActivity a = Robolectric.buildActivity((Class<DownlineBaruActivity>) tile[0],
                    new Intent().putExtra("tujuanTxt", (String) tile[1]).putExtra("title", "Judul " + tile[1])).setup().get();
            idle();
            assertEquals("Judul " + tile[1], a.getTitle().toString());
            // tujuanTxt is the failure message, so it names the tile that broke.
            assertEquals((String) tile[1], tile[2], a.dataList.size());
            assertEquals((String) tile[1], tile[3], a.dataList.get(0).get("iddata"));
        }
        DownlineBaruActivity tagihan = Robolectric.buildActivity(CekTagihanActivity.class, new Intent().putExtra("tujuanTxt", "CekTagihanMenuLain")).setup().get();
        idle();
        // In CekTagihanMenuLain, row 0 is saldo and row 3 is the PLN20 bill.
        assertEquals(bill.get("idtrx"), tagihan.dataList.get(3).get("iddata"));
        alert(tagihan);
    }
}
