/*
 * Robolectric tests for the transaction and balance-mutation history screens and the mutation
 * receipt, run against the in-process server object from ServerTestBase. Each test seeds rows
 * through server, builds an activity, and calls idle() so the screen's request finishes before it
 * checks lists, dialogs or started intents. The member map is the server's own row, so a change to
 * it, such as a new token, is seen by the next request. The receipt tests follow StrukMutasi from
 * its buttons through the pickers to the Bluetooth socket, the saved printer preference and the
 * PDF file.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.outletseger.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends ServerTestBase {
    /**
     * Row of the logged-in member; tests read its idmem and change its token.
     */
    private Map<String, String> member;

    @Before
    public void member() throws Exception {
        // login returns the idmem of the account it signs in, which is used to fetch that member's
        // row.
        member = server.find("member", "idmem", login("081234567890"));
    }

    /**
     * Builds a fresh row view from the adapter and passes the position as both position and id,
     * which is enough for the screens' item listeners.
     */
    private static void click(ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /**
     * Opens StrukMutasi for one mutation and idles so its receipt request has finished before the
     * caller checks anything.
     */
    private StrukMutasi struk(String idmutasi) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("idmutasi", idmutasi);
        // The id travels inside a HashMap under the "data" extra, not as a plain string extra.
        StrukMutasi a = Robolectric.buildActivity(StrukMutasi.class, new Intent().putExtra("data", data)).setup().get();
        idle();
        return a;
    }

    @Test
    public void historyTrxPagesNewestFirstAndOpensReceipt() throws Exception {
        // The dates do not follow i: i=8 gives day 09 and i=12 gives day 04. Row 12 is still
        // expected first, so the order follows idtrx, not tanggal.
        for (int i = 1; i <= 12; i++) {
            server.add("trx", "idtrx", "idmem", member.get("idmem"), "tanggal", "2026-12-0" + (i % 9 + 1) + " 10:00:00",
                    "keterangan", "Pulsa " + i, "tujuan", "0812", "harga", "10850", "status", "Sukses");
        }
        // Belongs to another member and must never appear in this member's list.
        server.add("trx", "idtrx", "idmem", "AG0002", "tanggal", "2026-12-01 10:00:00", "keterangan", "X", "tujuan", "", "harga", "1");
        HistoryTrxActivity a = Robolectric.buildActivity(HistoryTrxActivity.class, new Intent().putExtra("title", "")).setup().get();
        sendWithoutAct(a);
        // One page of 10 rows plus the show-more row gives 11 of the member's 12 rows.
        assertEquals(11, a.trxList.size());
        assertEquals("12", a.trxList.get(0).get("idtrx"));
        // The raw harga 10850 is shown with comma grouping in hargatxt.
        assertEquals("10,850", a.trxList.get(0).get("hargatxt"));
        ListView list = (ListView) a.findViewById(R.id.list);
        // Position 10 is the show-more row. Clicking it fetches the next page, so the list becomes
        // 12 with the oldest row, id 1, last.
        click(list, 10);
        idle();
        assertEquals(12, a.trxList.size());
        assertEquals("1", a.trxList.get(11).get("idtrx"));
        click(list, 0);
        // Tapping a transaction opens StrukTransaksi2 with its idtrx as a string extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StrukTransaksi2.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("idtrx"));
    }

    @Test
    public void historyMutasiOfJenisPagesAndPopupOpensStrukAndDetail() throws Exception {
        // Eleven deposits of 1000 to 11000, plus one transfer that the tambahsaldo filter must
        // leave out.
        for (int i = 1; i <= 11; i++) server.mutasi(member, "tambahsaldo", 1000 * i, "Deposit " + i);
        server.mutasi(member, "transfersaldo", -500, "Transfer ke AG0002");
        HistoryMutasiActivity a = Robolectric.buildActivity(HistoryMutasiActivity.class, new Intent().putExtra("jenis", "tambahsaldo")).setup().get();
        sendWithoutAct(a);
        // The title comes from the jenis extra.
        assertEquals("History Tambah Saldo", a.getTitle().toString());
        assertEquals("showmore", a.mutasiList.get(10).get("idmutasi"));
        ListView list = (ListView) a.findViewById(R.id.list);
        click(list, 10);
        idle();
        assertEquals(12, a.mutasiList.size());
        // After the second page the list ends with a tambahsaldo row that this test did not add,
        // so 11 added plus 1 gives 12.
        assertEquals("Tambah saldo tiket deposit BCA", a.mutasiList.get(11).get("keterangan"));
        click(list, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with each menu item instead of clicking through
        // the menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.cetakstruk));
        assertEquals(StrukMutasi.class.getName(), startedClass(a));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.lihatdetail));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailMutasi.class.getName(), detail.getComponent().getClassName());

        DetailMutasi d = Robolectric.buildActivity(DetailMutasi.class, detail).setup().get();
        // Row 0 is the newest deposit, 1000 * 11, shown as 11,000.
        assertEquals("11,000", ((TextView) d.findViewById(R.id.jumlah)).getText().toString());
        assertEquals("Deposit 11", ((TextView) d.findViewById(R.id.keterangan)).getText().toString());
        sendWithoutAct(d);
        // The updsts broadcast is limited to the app's own package. With act alert, the screen
        // shows judul and pesan in a dialog.
        d.sendBroadcast(new Intent(d.getPackageName() + ".updsts").setPackage(d.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server sibuk"));
        idle();
        assertEquals("Server sibuk", shadowOf(latestDialog()).getMessage().toString());
        d.findViewById(R.id.back).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void expiredSessionOffersLogout() throws Exception {
        // The client's stored token no longer matches the server row, so the next request fails as
        // an ended session.
        member.put("token", "other");
        HistoryMutasiActivity a = Robolectric.buildActivity(HistoryMutasiActivity.class, new Intent().putExtra("jenis", "tukarkomisi")).setup().get();
        idle();
        // Confirming the session dialog returns to the main screen with the logout flag set.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("logout", false));
    }

    @Test
    public void strukMutasiPrintsOnPickedPrinter() throws Exception {
        // The permission and a bonded, enabled device named P58 let the printer list show that
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("P58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        StrukMutasi a = struk(server.mutasi(member, "tambahsaldo", 50000, "Deposit BCA").get("idmutasi"));
        // The receipt text uses dot grouping, 50.000, while the lists use commas.
        assertTrue(a.receiptText.contains("Jumlah  : 50.000"));
        a.findViewById(R.id.pilihprinter).performClick();
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list), 0);    // paper 58 mm
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tutup).performClick();    // StrukMutasiDismissListener closes the printer picker
        assertFalse(picker.isShowing());
        a.findViewById(R.id.pilihprinter).performClick();    // the paper is kept: straight to the printers
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list), 0);    // the printer
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Polls for up to about 5 seconds (100 × 50 ms), draining the shadow socket's sink until
        // the receipt's last line arrives. It skips turns while the socket is still null.
        for (int i = 0; i < 100 && !out.toString().contains("Terima kasih\n"); i++) {
            Thread.sleep(50);
            idle();
            if (a.bluetoothSocket == null) continue;
            InputStream sink = shadowOf(a.bluetoothSocket).getOutputStreamSink();
            while (sink.available() > 0) out.write(sink.read());
        }
        String text = out.toString();
        // The balance moves from 250.000 to 300.000, which is the seeded balance plus this 50.000
        // deposit.
        assertTrue(text, text.startsWith("STRUK MUTASI\n---") && text.contains("Saldo   : 250.000 > 300.000") && !text.contains("#!"));
        // The chosen printer is saved as name, then "Address:" and its MAC.
        assertEquals("P58 Address: 00:11:22:33:44:55", PreferenceManager.getDefaultSharedPreferences(context).getString("setprinter", ""));
        assertEquals("P58", ((TextView) a.findViewById(R.id.printer)).getText().toString());
        // Confirming the dialog shown after printing reveals the file actions row.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutactionfile).getVisibility());
    }

    @Test
    public void strukMutasiWithoutReceiptOrBluetoothOrWithItOff() throws Exception {
        // The mutation belongs to AG0002, not the logged-in member, so the receipt lookup finds
        // nothing.
        StrukMutasi a = struk(server.mutasi(server.find("member", "idmem", "AG0002"), "tambahsaldo", 1, "x").get("idmutasi"));
        assertEquals("Mutasi tidak ditemukan", shadowOf(latestDialog()).getMessage().toString());
        // With no receipt text, printing is refused with a toast before any Bluetooth check.
        a.findViewById(R.id.cetak).performClick();
        assertEquals(a.getString(R.string.gabisacetak), ShadowToast.getTextOfLatestToast());
        // Setting text lets the print button get past the empty check to the Bluetooth state
        // check.
        a.receiptText = "STRUK";
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        a.findViewById(R.id.cetak).performClick();
        // With the adapter off, both cetak and pilihprinter ask the system to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        a.findViewById(R.id.pilihprinter).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // With no Bluetooth support at all, the picker shows a toast instead. The static flag is
        // restored right after.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        a.findViewById(R.id.pilihprinter).performClick();
        assertEquals(a.getString(R.string.nobluetooth), ShadowToast.getTextOfLatestToast());
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
    }

    @Test
    public void strukMutasiSavesPdfThenOpensAndSharesIt() throws Exception {
        String id = server.mutasi(member, "tukarkomisi", 15000, "Tukar komisi").get("idmutasi");
        StrukMutasi a = struk(id);
        a.findViewById(R.id.simpan).performClick();
        idle();
        // The PDF is named "M" followed by the mutation id and is placed in the activity's
        // pdfDirectory.
        File pdf = new File(a.pdfDirectory, "M" + id + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("M" + id + ".pdf"));
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutactionfile).getVisibility());
        a.findViewById(R.id.bukapdf).performClick();
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does. Its type
        // shows the PDF viewer was asked for.
        Intent view = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        a.findViewById(R.id.bagikan).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
