package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.io.File;

/**
 * A History transaction's receipt with the outlet's selling price (hargajual). The server gives the
 * receipt (receiptData) and its print template (strukTemplate): a bill (qty set) is printed with
 * the admin fee (hargajual, or the server's) times qty plus hargaPokok, anything else with the
 * selling price (@harga@). Cetak asks for the paper and the printer when missing, connects in
 * run() and PrinterTransaksiHandler prints; tapping the printer line picks a printer and prints.
 * Simpan saves the server's PDF T<idtrx>.pdf, Bagikan saves and shares it.
 */
public class StrukTransaksi2 extends AppCompatActivity implements Runnable, AdapterView.OnItemClickListener {
    String adminFee = "0", harga = "", hargaJual = "", hargaPokok = "0", qty = "", receiptData = "", strukTemplate = "";
    String printerAddress = "", printerInfo = "", printerName = "", printerType = "", trxId;
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket bluetoothSocket;
    boolean connected, printed, skipPrint, userRequested, choosingPaper;
    Dialog dialog;
    SharedPreferences preferences;
    ProgressDialog progressDialog;
    JSONObject struk = new JSONObject();
    File pdfFile;
    Handler handler;
    ServerAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.struktransaksi2);
        trxId = getIntent().getStringExtra("idtrx");
        setTitle(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "Struk " + trxId);
        pdfFile = new File(getExternalFilesDir(null), "struk/T" + trxId + ".pdf");
        receiver = new ServerAlertReceiver(this, false);
        handler = new PrinterTransaksiHandler(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadPrinterSetting();
        findViewById(R.id.root).setOnTouchListener(new StrukTransaksi2KeyboardListener(this));
        findViewById(R.id.cetak).setOnClickListener(new StrukTransaksi2PrintListener(this));
        findViewById(R.id.printer).setOnClickListener(new StrukTransaksiBluetoothClickListener(this));
        findViewById(R.id.simpan).setOnClickListener(new StrukTransaksi2ActionListener(this));
        findViewById(R.id.bagikan).setOnClickListener(new StrukTransaksi2PrintClickListener(this));
        new StrukTask().execute();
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

    /** The saved printer ("name Address: mac") and paper. */
    void loadPrinterSetting() {
        printerType = preferences.getString("kertasprinter", "");
        printerInfo = preferences.getString("setprinter", "");
        printerAddress = printerInfo;
        printerName = printerInfo.split("Address")[0].trim();
        ((TextView) findViewById(R.id.printer)).setText(printerName.equals("") ? "-" : printerName);
    }

    /** The printer line with Bluetooth on: a printer is picked now, and it prints. */
    void printBluetooth() {
        hargaJual = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        printed = false;
        skipPrint = false;
        if (receiptData.equals("")) {
            Toast.makeText(this, R.string.gabisacetak, Toast.LENGTH_LONG).show();
        } else if (printerType.equals("")) {
            selectPrinterType();
        } else {
            selectPrinter();
        }
    }

    void selectPrinterType() {
        choosingPaper = true;
        dialog = StrukPrinter.chooser(this, StrukPrinter.PAPER, false);
        ((ListView) dialog.findViewById(R.id.list)).setOnItemClickListener(this);
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukTransaksi2CloseListener(this));
    }

    void selectPrinter() {
        String[] printers = StrukPrinter.paired(this, bluetoothAdapter);
        if (printers == null) return;
        choosingPaper = false;
        dialog = StrukPrinter.chooser(this, printers, false);
        ((ListView) dialog.findViewById(R.id.list)).setOnItemClickListener(this);
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukTransaksi2DismissListener(this));
    }

    /** A paper (saved; then the printer if none) or a printer (connects and prints) was picked. */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        String picked = (String) parent.getItemAtPosition(position);
        if (choosingPaper) {
            printerType = picked;
            preferences.edit().putString("kertasprinter", picked).commit();
            if (printerAddress.equals("")) {
                selectPrinter();
                return;
            }
        } else {
            printerInfo = picked;
            printerAddress = picked;
            printerName = picked.split("Address")[0].trim();
        }
        bluetoothDevice = bluetoothAdapter.getRemoteDevice(printerAddress.substring(printerAddress.length() - 17));
        progressDialog = ProgressDialog.show(this, "Connecting...", bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress(), true, false);
        new Thread(this).start();
    }

    /**
     * Off the UI thread: the amounts to print (a bill's admin fee, or the selling price, from
     * hargaJual when typed), then the connection; PrinterTransaksiHandler hears the outcome.
     */
    public void run() {
        if (!qty.equals("")) {
            adminFee = hargaJual.equals("") ? struk.optString("admin", "0") : hargaJual;
        } else {
            harga = hargaJual.equals("") ? struk.optString("harga") : hargaJual;
        }
        try {
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(StrukPrinter.SPP);
            bluetoothSocket.connect();
            connected = true;
            printed = !skipPrint;
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
        }
        handler.sendEmptyMessage(0);
    }

    void saveStruk() {
        new PdfTask(false).execute();
    }

    void shareStruk() {
        new PdfTask(true).execute();
    }

    class StrukTask extends AsyncTask<Void, Void, JSONObject> {
        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(StrukTransaksi2.this, "struk2", "idtrx", trxId);
        }

        protected void onPostExecute(JSONObject reply) {
            if (!reply.optString("status").equals("1")) {
                ServerAlertReceiver.refused(StrukTransaksi2.this, reply);
                return;
            }
            struk = reply;
            receiptData = reply.optString("data");
            strukTemplate = reply.optString("template");
            hargaPokok = reply.optString("hargapokok");
            harga = reply.optString("harga");
            adminFee = reply.optString("admin");
            qty = reply.optString("qty");
            ((TextView) findViewById(R.id.struk)).setText(StrukPrinter.plain(receiptData));
        }
    }

    /** Downloads the server's PDF of the receipt with the selling price; then shares it, or tells it is saved. */
    class PdfTask extends AsyncTask<Void, Void, Boolean> {
        final boolean share;

        PdfTask(boolean share) {
            this.share = share;
            hargaJual = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        }

        protected Boolean doInBackground(Void... params) {
            return ServerApi.download(StrukTransaksi2.this, "strukpdf", pdfFile, "idtrx", trxId, "hargajual", hargaJual);
        }

        protected void onPostExecute(Boolean saved) {
            if (!saved) {
                if (userRequested) Toast.makeText(StrukTransaksi2.this, R.string.gagalsimpanstruk, Toast.LENGTH_LONG).show();
            } else if (!share) {
                Toast.makeText(StrukTransaksi2.this, getString(R.string.strukdisimpan) + " " + pdfFile.getName(), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(StrukTransaksi2.this, "com.otoreport.outletseger", pdfFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(Intent.createChooser(intent, "Share File"));
                } catch (ActivityNotFoundException e) {
                    new AlertDialog.Builder(StrukTransaksi2.this).setTitle(R.string.gagal).setMessage(R.string.tidakbisasharepdf).setPositiveButton(R.string.ok, null).show();
                }
            }
        }
    }
}
