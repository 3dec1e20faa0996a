/*
 * Robolectric tests of the receipt screens, each run against the in-process server that
 * ServerTestBase starts, with a member logged in before every test. The trx helper puts
 * transactions for that member on the server, and the tests then open StrukActivity,
 * StrukTransaksi, StrukTransaksi2 or SettingStruk with the transaction's idtrx. Printing tests
 * give Bluetooth a single paired printer with pairPrinter, walk through the chooser dialogs with
 * pickRow, and read the bytes written to the shadow socket with printed. Server work and dialog
 * results only appear after idle() drains the main looper, so each click that reaches the server
 * is followed by idle() before any assertion.
 */
package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.otoreport.outletseger.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Supplier;

import server.ResellerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiptsTest extends ServerTestBase {
    private String idmem;

    @Before
    public void member() throws Exception {
        // Runs before each test, after the base class has started the server, so idmem is the id
        // of a member that the server knows.
        idmem = login("081234567890");
        // Granting this permission lets the print paths go on to open the Bluetooth socket instead
        // of stopping to ask for it.
        shadowOf((android.app.Application) context).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    }

    /** A transaction of the member; a bill when enduser is set. */
    private String trx(String tanggal, String enduser, String harga, String qty) {
        // With an empty enduser the record is a top-up with qty "0". Any other enduser gives a
        // bill, whose qty the StrukTransaksi2 test multiplies with the admin fee. The return value
        // is the idtrx of the stored record, which the screens receive as their intent extra.
        return server.add("trx", "idtrx", "idmem", idmem, "tanggal", tanggal, "jenis", "PREPAID", "kodeproduk", enduser.isEmpty() ? "S10" : "PDAMSBY",
                "keterangan", enduser.isEmpty() ? "Pulsa 10.000" : "Tagihan PDAM", "tujuan", "081299990000", "harga", harga, "qty", qty,
                "enduser", enduser, "status", "Sukses", "sn", "SN77").get("idtrx");
    }

    /** Bluetooth on with one paired printer. */
    private static void pairPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter starts switched off, and the print flow checks that it is on before
        // it lists the bonded devices.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // This name, followed by the device address, forms the text that is saved under the
        // setprinter preference.
        shadowOf(device).setName("P58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** What reached the printer's socket, once it holds expect (or after 5 s). */
    private static String printed(Supplier<BluetoothSocket> socket, String expect) throws Exception {
        // The buffer keeps everything read across the rounds, so the expect check sees the whole
        // receipt so far and not just the latest chunk.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // At most 100 rounds of 50 ms each, which is the 5 s limit. The loop ends early once the
        // accumulated text holds expect.
        for (int i = 0; i < 100 && !out.toString().contains(expect); i++) {
            Thread.sleep(50);
            // Lets the main looper run the socket connect and write steps that the activity
            // posted.
            idle();
            // The activity creates its socket only after the printer is chosen, so a null socket
            // means nothing has been sent yet.
            if (socket.get() == null) continue;
            // The socket is read again on every round, since the activity may replace it between
            // rounds.
            InputStream sink = shadowOf(socket.get()).getOutputStreamSink();
            while (sink.available() > 0) out.write(sink.read());
        }
        return out.toString();
    }

    /** Taps row i of the latest chooser dialog. */
    private static void pickRow(int i) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void cetakStrukListsPickedDayAndOpensReceipt() throws Exception {
        // A transaction dated now, which belongs to the day the screen opens on, so the other
        // record must not be listed at first.
        trx(ResellerServer.now(), "", "10850", "0");
        String old = trx("2026-12-01 10:00:00", "", "25200", "0");
        StrukActivity activity = Robolectric.buildActivity(StrukActivity.class, new Intent().putExtra("title", "Cetak Struk")).setup().get();
        idle();
        // Only today's transaction is in rows until a different day is picked.
        assertEquals(1, activity.rows.size());
        activity.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero, so 11 is the twelfth month, which matches the day of
        // the old record.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1 Dec 2026", activity.dateText.getText().toString());
        assertEquals(old, activity.rows.get(0).get("idtrx"));
        ListView list = (ListView) activity.findViewById(R.id.list);
        // A null view is enough here, because the row's click handler reads only the position from
        // rows.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrukTransaksi.class.getName(), next.getComponent().getClassName());
        assertEquals(old, next.getStringExtra("idtrx"));
    }

    @Test
    public void strukTransaksiAsksPaperAndPrinterThenPrints() throws Exception {
        pairPrinter();
        String id = trx(ResellerServer.now(), "", "10850", "0");
        StrukTransaksi activity = Robolectric.buildActivity(StrukTransaksi.class, new Intent().putExtra("idtrx", id)).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.hargajual)).setText("12000");
        activity.findViewById(R.id.cetak).performClick();
        // No printer or paper is saved at this point, so cetak asks for the paper first. Picking
        // row 0 then opens the printer chooser.
        pickRow(0);                                                 // paper 58 mm, then the printer chooser
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).setItemChecked(0, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.cetak).performClick();
        // The test waits until the dashed line arrives, so it reads the receipt through that line
        // and not a partial write.
        String text = printed(() -> activity.bluetoothSocket, "-----\n");
        // The typed selling price replaces the server price and is printed with thousands
        // separators, so 12000 appears as 12,000.
        assertTrue(text, text.contains("Harga     : 12,000") && text.contains("Produk    : Pulsa 10.000") && !text.contains("#!"));
        // The chosen device is saved in the default preferences, so later prints go straight to it
        // without asking again.
        assertEquals("P58 Address: 00:11:22:33:44:55", PreferenceManager.getDefaultSharedPreferences(context).getString("setprinter", ""));
        assertEquals("58 mm", activity.prefs.getString("kertasprinter", ""));
    }

    @Test
    public void strukTransaksiSavesBillPdfAndOpensIt() throws Exception {
        String id = trx(ResellerServer.now(), "PEL001", "150000", "1");
        StrukTransaksi activity = Robolectric.buildActivity(StrukTransaksi.class, new Intent().putExtra("idtrx", id)).setup().get();
        idle();
        // A transaction with an enduser switches the screen to its bill mode.
        assertEquals("s", activity.strukMode);
        assertTrue(activity.strukSetting.contains("Budi Santoso"));
        activity.findViewById(R.id.simpan).performClick();
        idle();
        // The PDF is named T followed by the idtrx, and it is written inside the activity's
        // strukDir.
        File pdf = new File(activity.strukDir, "T" + id + ".pdf");
        // A PDF file begins with the %PDF header, which shows a real document was written and not
        // an empty file.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        activity.findViewById(R.id.buka).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // buka starts a chooser whose wrapped intent carries the PDF type.
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void strukTransaksi2PrintsAdminTimesQtyPlusPrice() throws Exception {
        pairPrinter();
        // Paper and printer are saved in advance, so cetak prints at once and no chooser dialog
        // needs to be tapped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("kertasprinter", "58 mm")
                .putString("setprinter", "P58 Address: 00:11:22:33:44:55").commit();
        String id = trx(ResellerServer.now(), "PEL001", "100000", "2");
        StrukTransaksi2 activity = Robolectric.buildActivity(StrukTransaksi2.class, new Intent().putExtra("idtrx", id)).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.hargajual)).setText("3000");
        activity.findViewById(R.id.cetak).performClick();
        // Worked example: the admin is 3000 per unit times qty 2, giving 6,000. Adding the price
        // of 100,000 gives the total of 106,000.
        String text = printed(() -> activity.bluetoothSocket, "Total     : 106,000");
        assertTrue(text, text.contains("Admin     : 6,000") && text.contains("Total     : 106,000"));
    }

    @Test
    public void strukTransaksi2SavesAndSharesPdf() throws Exception {
        String id = trx(ResellerServer.now(), "", "10850", "0");
        StrukTransaksi2 activity = Robolectric.buildActivity(StrukTransaksi2.class, new Intent().putExtra("idtrx", id)).setup().get();
        idle();
        activity.findViewById(R.id.simpan).performClick();
        idle();
        // pdfFile is set by simpan. bagikan shares that same file, so the save has to happen
        // first.
        assertTrue(activity.pdfFile.exists());
        activity.findViewById(R.id.bagikan).performClick();
        idle();
        // Sharing goes through a chooser, and the chooser wraps an ACTION_SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void strukTransaksi2WithoutBluetoothOrOffOrReceipt() throws Exception {
        String id = trx(ResellerServer.now(), "", "10850", "0");
        StrukTransaksi2 activity = Robolectric.buildActivity(StrukTransaksi2.class, new Intent().putExtra("idtrx", id)).setup().get();
        idle();
        // The adapter is turned off after setup, so only the click has to deal with it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity.findViewById(R.id.cetak).performClick();
        // When Bluetooth is off, the screen asks for it to be enabled and waits for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Unsupported Bluetooth is checked as its own case, so it gives a toast rather than an
        // enable request.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        activity.findViewById(R.id.cetak).performClick();
        assertEquals(activity.getString(R.string.nobluetooth), ShadowToast.getTextOfLatestToast());
        // Support is restored so the third click gets past the Bluetooth checks and reaches the
        // empty-receipt check.
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        activity.receiptData = "";
        activity.findViewById(R.id.cetak).performClick();
        assertEquals(activity.getString(R.string.gabisacetak), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherMembersReceiptIsRefused() throws Exception {
        // The record belongs to a different idmem, while the session is for idmem. The server
        // therefore refuses to return it to this member.
        String other = server.add("trx", "idtrx", "idmem", "AG0002", "tanggal", ResellerServer.now(), "harga", "1", "enduser", "").get("idtrx");
        Robolectric.buildActivity(StrukTransaksi.class, new Intent().putExtra("idtrx", other)).setup();
        idle();
        assertEquals("Transaksi tidak ditemukan", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void settingStrukSavesPrinterAndPaper() throws Exception {
        pairPrinter();
        SettingStruk activity = Robolectric.buildActivity(SettingStruk.class).setup().get();
        activity.findViewById(R.id.pilihprinter).performClick();
        pickRow(0);
        // Saving the printer happens off the click, so the preference is polled for up to 5 s
        // before it is checked.
        for (int i = 0; i < 100 && activity.preferences.getString("setprinter", "").isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("P58 Address: 00:11:22:33:44:55", activity.preferences.getString("setprinter", ""));
        activity.findViewById(R.id.pilihkertas).performClick();
        // Row 1 of the paper list is the wider size, while row 0 is the narrower size used in the
        // print test.
        pickRow(1);
        assertEquals("80 mm", activity.preferences.getString("kertasprinter", ""));
    }

    @Test
    public void updstsAlertShows() throws Exception {
        StrukActivity activity = Robolectric.buildActivity(StrukActivity.class).setup().get();
        idle();
        // A broadcast without an act goes first, to show that the receiver ignores it and still
        // handles the alert sent after it.
        sendWithoutAct(activity);
        activity.sendBroadcast(new Intent(activity.getPackageName() + ".updsts").setPackage(activity.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server sibuk"));
        idle();
        assertEquals("Server sibuk", shadowOf(latestDialog()).getMessage().toString());
    }
}
