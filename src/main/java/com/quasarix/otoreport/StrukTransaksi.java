package com.quasarix.otoreport;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.io.File;

/**
 * One transaction's receipt (from Cetak Struk). The server gives its text (strukData, "#!style!#"
 * segments with an @harga@ placeholder for the selling price) and mode (strukMode: "n" plain,
 * otherwise headed by the outlet's strukSetting). Cetak prints it over Bluetooth, asking first for
 * what is missing (paper, then printer); tapping the printer line picks paper and printer anew.
 * Simpan saves the server's PDF as strukDir/T<trxId>.pdf, Buka opens it.
 */
public class StrukTransaksi extends AppCompatActivity implements Runnable {
    BluetoothAdapter bluetoothAdapter;
    BluetoothSocket bluetoothSocket;
    Dialog dialog;
    String hargaJual = "", harga = "", kertasPrinter, receiptText, printer, strukData = "", strukMode = "", strukSetting = "", trxId;
    Boolean pendingSave = false;
    boolean pendingPrint, printerConnected, showAlert;
    SharedPreferences prefs;
    File strukDir;
    ServerAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.struktransaksi);
        trxId = getIntent().getStringExtra("idtrx");
        setTitle(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "Struk " + trxId);
        receiver = new ServerAlertReceiver(this, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        kertasPrinter = prefs.getString("kertasprinter", "");
        printer = prefs.getString("setprinter", "");
        strukDir = new File(getExternalFilesDir(null), "struk");
        ((TextView) findViewById(R.id.kertas)).setText(kertasPrinter.equals("") ? "-" : kertasPrinter);
        showPrinter();
        findViewById(R.id.printer).setOnClickListener(new StrukPrintClickListener(this));
        findViewById(R.id.cetak).setOnClickListener(new StrukBluetoothClickListener(this));
        findViewById(R.id.simpan).setOnClickListener(new StrukTransaksiSaveClickListener(this));
        findViewById(R.id.buka).setOnClickListener(new StrukPdfOpenClickListener(this));
        requestStrukData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closePrinter();
    }

    void showPrinter() {
        ((TextView) findViewById(R.id.printer)).setText(printer.equals("") ? "-" : printer.split("Address")[0].trim());
    }

    /** The receipt as printed and shown: the setting's header unless the mode is "n", the selling price filled in. */
    String receipt() {
        hargaJual = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        String price = new Global(this).formatNumber(hargaJual.equals("") ? harga : hargaJual);
        return (strukMode.equals("n") ? "" : strukSetting) + strukData.replace("@harga@", price);
    }

    /** The Cetak button of the printer chooser: the checked printer is saved and prints. */
    void cetakStruk() {
        ListView list = (ListView) dialog.findViewById(R.id.list);
        if (list.getCheckedItemPosition() < 0) {
            Toast.makeText(this, R.string.pilihprinterdulu, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        printer = (String) list.getItemAtPosition(list.getCheckedItemPosition());
        prefs.edit().putString("setprinter", printer).commit();
        showPrinter();
        closePrinter();
        receiptText = receipt();
        new Thread(this).start();
    }

    /** Cetak with Bluetooth on: fetches the receipt, asks for paper and printer when missing, then prints. */
    void printBluetooth() {
        if (strukData.equals("")) {
            pendingPrint = true;
            requestStrukData();
        } else if (kertasPrinter.equals("")) {
            showKertasDialog();
        } else if (printer.equals("")) {
            showPrinterDialog();
        } else {
            receiptText = receipt();
            new Thread(this).start();
        }
    }

    /** The printer line: forgets the printer, then paper and printer are chosen again and it prints. */
    void printStruk() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.nobluetooth, Toast.LENGTH_LONG).show();
        } else if (!bluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        } else {
            closePrinter();
            printer = "";
            showKertasDialog();
        }
    }

    void closePrinter() {
        printerConnected = false;
        try {
            if (bluetoothSocket != null) bluetoothSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bluetoothSocket = null;
    }

    void requestStrukData() {
        new StrukTask().execute("strukdata");
    }

    void requestStrukSetting() {
        new StrukTask().execute("struksetting");
    }

    void showKertasDialog() {
        dialog = StrukPrinter.chooser(this, StrukPrinter.PAPER, false);
        ((ListView) dialog.findViewById(R.id.list)).setOnItemClickListener(new PrinterPaperSelectListener(this));
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukCloseListener(this));
    }

    void showPrinterDialog() {
        String[] printers = StrukPrinter.paired(this, bluetoothAdapter);
        if (printers == null) return;
        dialog = StrukPrinter.chooser(this, printers, true);
        dialog.findViewById(R.id.cetak).setOnClickListener(new StrukCetakClickListener(this));
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukDismissListener(this));
    }

    /** Connects to the printer (once) and writes the receipt; on failure a toast if the user asked. */
    public void run() {
        try {
            if (!printerConnected) {
                bluetoothSocket = bluetoothAdapter.getRemoteDevice(printer.substring(printer.length() - 17)).createRfcommSocketToServiceRecord(StrukPrinter.SPP);
                bluetoothSocket.connect();
                printerConnected = true;
            }
            StrukPrinter.print(bluetoothSocket.getOutputStream(), receiptText, kertasPrinter);
        } catch (Exception e) {
            e.printStackTrace();
            printerConnected = false;
            if (showAlert) runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(StrukTransaksi.this, R.string.gagalkonekblutut, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    class StrukTask extends AsyncTask<String, Void, JSONObject> {
        String action;

        protected JSONObject doInBackground(String... params) {
            action = params[0];
            return ServerApi.post(StrukTransaksi.this, action, "idtrx", trxId);
        }

        protected void onPostExecute(JSONObject reply) {
            if (!reply.optString("status").equals("1")) {
                pendingSave = false;
                pendingPrint = false;
                ServerAlertReceiver.refused(StrukTransaksi.this, reply);
                return;
            }
            if (action.equals("strukdata")) {
                strukMode = reply.optString("mode");
                strukData = reply.optString("data");
                harga = reply.optString("harga");
                if (!strukMode.equals("n") && strukSetting.equals("") && !pendingSave) requestStrukSetting();
            } else if (reply.optString("data").equals("0")) {
                pendingSave = false;
                Toast.makeText(StrukTransaksi.this, R.string.gagalsimpanstruk, Toast.LENGTH_LONG).show();
            } else {
                strukSetting = reply.optString("data");
            }
            ((TextView) findViewById(R.id.struk)).setText(StrukPrinter.plain(receipt()));
            if (pendingSave) {
                pendingSave = false;
                new StrukTransaksiSaveClickListener(StrukTransaksi.this).onClick(null);
            } else if (pendingPrint) {
                pendingPrint = false;
                printBluetooth();
            }
        }
    }

    class SaveStrukTask extends AsyncTask<String, Void, Boolean> {
        File file = new File(strukDir, "T" + trxId + ".pdf");

        protected Boolean doInBackground(String... params) {
            return ServerApi.download(StrukTransaksi.this, "strukpdf", file, "idtrx", trxId, "hargajual", hargaJual);
        }

        protected void onPostExecute(Boolean saved) {
            Toast.makeText(StrukTransaksi.this, saved ? getString(R.string.strukdisimpan) + " " + file.getName() : getString(R.string.gagalsimpanstruk), Toast.LENGTH_LONG).show();
        }
    }
}
