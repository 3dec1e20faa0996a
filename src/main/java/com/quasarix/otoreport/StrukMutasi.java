package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * A mutation's receipt from the server ("#!style!#text" segments; strukText for 58 mm paper,
 * strukTextAlt for 80 mm). Cetak prints on the saved printer, asking for the paper and the printer
 * when missing; Pilih Printer picks a printer (after the paper) and prints. run() connects,
 * PrinterMutasiHandler saves the printer and PrintMutasiThread writes the receipt to the socket.
 * Simpan saves the server's PDF as M<id>.pdf, then Buka / Bagikan open and share it; the Bagikan
 * beside Simpan saves when needed and shares at once.
 */
public class StrukMutasi extends AppCompatActivity implements Runnable, AdapterView.OnItemClickListener {
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket bluetoothSocket, printerConnection;
    RandomAccessFile pdfDescriptor;
    boolean connected, pendingSave, printFlag, printRequested, skipPrint, userRequested, choosingPaper;
    Dialog dialog;
    File downloadDir, pdfDirectory;
    String mutasiId = "", pdfPath = "", printMode = "", printerInfo = "", printerSetting = "", savedPrinter = "";
    String receiptText = "", strukText = "", strukTextAlt = "";
    SharedPreferences preferences;
    ProgressDialog progressDialog;
    Handler handler;
    ServerAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strukmutasi);
        setTitle(R.string.hist_struk);
        mutasiId = ((HashMap<String, String>) getIntent().getSerializableExtra("data")).get("idmutasi");
        receiver = new ServerAlertReceiver(this, false);
        handler = new PrinterMutasiHandler(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setPaper(preferences.getString("kertasprinter", ""));
        savedPrinter = printerInfo = preferences.getString("setprinter", "");
        ((TextView) findViewById(R.id.printer)).setText(savedPrinter.equals("") ? "-" : savedPrinter.split("Address")[0].trim());
        downloadDir = pdfDirectory = new File(getExternalFilesDir(null), "struk");
        findViewById(R.id.root).setOnTouchListener(new StrukMutasiKeyboardHideListener(this));
        StrukMutasiMenu menu = new StrukMutasiMenu();
        findViewById(R.id.cetak).setOnClickListener(new StrukMutasiPrintListener(menu));
        findViewById(R.id.pilihprinter).setOnClickListener(new StrukMutasiBluetoothListener(this));
        findViewById(R.id.simpan).setOnClickListener(new StrukMutasiPermissionListener(this));
        findViewById(R.id.bagikan).setOnClickListener(new StrukMutasiClickListener(this));
        findViewById(R.id.bukapdf).setOnClickListener(new StrukMutasiOpenFileListener(this));
        findViewById(R.id.sharepdf).setOnClickListener(new StrukSharePdfListener(this));
        menu.execute();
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

    void setPaper(String paper) {
        printerSetting = paper;
        printMode = paper.startsWith("80") ? "80" : "";
    }

    /** The PDF's place, M<id>.pdf; a save waiting for it (pendingSave) starts now. */
    void prepareFile() {
        pdfPath = new File(pdfDirectory, "M" + mutasiId + ".pdf").getAbsolutePath();
        if (pendingSave) {
            pendingSave = false;
            new DownloadTask().execute();
        }
    }

    /** Bagikan: shares the saved PDF, saving it first when there is none yet. */
    void saveStruk() {
        if (new File(pdfDirectory, "M" + mutasiId + ".pdf").exists()) {
            userRequested = false;
            new StrukSharePdfListener(this).onClick(null);
        } else {
            pendingSave = true;
            prepareFile();
        }
    }

    /** Pilih Printer with Bluetooth on: the paper first when none is set, then the printer. */
    void startPrint() {
        if (printerSetting.equals("")) {
            showPrinterSetting();
        } else {
            printRequested = false;
            showPrinterPicker();
        }
    }

    void showPrinterSetting() {
        choosingPaper = true;
        dialog = StrukPrinter.chooser(this, StrukPrinter.PAPER, false);
        ((ListView) dialog.findViewById(R.id.list)).setOnItemClickListener(this);
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukMutasiDismissSecondListener(this));
    }

    void showPrinterPicker() {
        String[] printers = StrukPrinter.paired(this, bluetoothAdapter);
        if (printers == null) return;
        choosingPaper = false;
        dialog = StrukPrinter.chooser(this, printers, false);
        ((ListView) dialog.findViewById(R.id.list)).setOnItemClickListener(this);
        dialog.findViewById(R.id.tutup).setOnClickListener(new StrukMutasiDismissListener(this));
    }

    /** A paper (saved; Pilih Printer goes on to the printer) or a printer (connects and prints) was picked. */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        String picked = (String) parent.getItemAtPosition(position);
        if (choosingPaper) {
            preferences.edit().putString("kertasprinter", picked).commit();
            setPaper(picked);
            if (printRequested) startPrint();
            return;
        }
        printerInfo = picked;
        skipPrint = false;
        bluetoothDevice = bluetoothAdapter.getRemoteDevice(picked.substring(picked.length() - 17));
        progressDialog = ProgressDialog.show(this, "Connecting...", bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress(), true, false);
        new Thread(this).start();
    }

    /** Off the UI thread: connects to bluetoothDevice; the handler hears the outcome and prints. */
    public void run() {
        try {
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(StrukPrinter.SPP);
            bluetoothSocket.connect();
            printerConnection = bluetoothSocket;
            savedPrinter = printerInfo;
            connected = true;
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
        }
        handler.sendEmptyMessage(0);
        if (connected && !skipPrint) {
            printFlag = true;
            handler.post(new StrukMutasiDialog(getString(R.string.hist_tercetak), false));
        }
    }

    /** Loads the receipt; its text is on screen and ready to print. The print button is this menu's. */
    class StrukMutasiMenu extends AsyncTask<Void, Void, JSONObject> {
        StrukMutasi activity = StrukMutasi.this;

        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(activity, "strukmutasi", "idmutasi", mutasiId);
        }

        protected void onPostExecute(JSONObject reply) {
            if (!reply.optString("status").equals("1")) {
                ServerAlertReceiver.refused(activity, reply);
                return;
            }
            strukText = reply.optString("data");
            strukTextAlt = reply.optString("data80");
            receiptText = StrukPrinter.plain(strukText);
            ((TextView) findViewById(R.id.struk)).setText(receiptText);
        }
    }

    /** Saves the server's PDF at pdfPath; then shares it (Bagikan) or tells where it is. */
    class DownloadTask extends AsyncTask<String, Void, Boolean> {
        protected Boolean doInBackground(String... args) {
            return ServerApi.download(StrukMutasi.this, "pdfmutasi", new File(pdfPath), "idmutasi", mutasiId);
        }

        protected void onPostExecute(Boolean saved) {
            boolean share = userRequested;
            userRequested = false;
            if (!saved) {
                Toast.makeText(StrukMutasi.this, R.string.gagalsimpanstruk, Toast.LENGTH_LONG).show();
            } else if (share) {
                new StrukSharePdfListener(StrukMutasi.this).onClick(null);
            } else {
                try {
                    if (pdfDescriptor != null) pdfDescriptor.close();
                    pdfDescriptor = new RandomAccessFile(pdfPath, "r");
                    new StrukMutasiDialog(getString(R.string.strukdisimpan) + ": " + pdfPath + " (" + pdfDescriptor.length() + " byte)", true).run();
                } catch (Exception e) {
                    Toast.makeText(StrukMutasi.this, R.string.gagalsimpanstruk, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** Tells the PDF is saved or the receipt went to the printer; its OK shows Buka / Bagikan. */
    class StrukMutasiDialog implements Runnable {
        StrukMutasi activity = StrukMutasi.this;
        final String pesan;
        final boolean pdf;

        StrukMutasiDialog(String pesan, boolean pdf) {
            this.pesan = pesan;
            this.pdf = pdf;
        }

        public void run() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(pesan);
            if (pdf) {
                StrukMutasiCloseListener close = new StrukMutasiCloseListener(this);
                builder.setPositiveButton(R.string.ok, close).setNegativeButton(R.string.close, new StrukMutasiDismissListener(close));
            } else {
                builder.setPositiveButton(R.string.ok, new StrukMutasiCloseListener2(this));
            }
            builder.show();
        }
    }
}
