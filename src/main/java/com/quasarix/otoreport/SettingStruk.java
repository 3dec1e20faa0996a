/*
 * Printer settings screen that is its own click listener and the Runnable for a connection test.
 * onClick opens either the paper chooser or, after checking Bluetooth, the paired-device chooser,
 * whose listeners receive this activity. run() reads bluetoothDevice, which must be set before it
 * runs, records the result in connected and posts an empty message to SettingStrukHandler. Saved
 * values live in the default SharedPreferences.
 */
package com.quasarix.otoreport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * Setting Printer: a paired printer is picked (SettingStrukDeviceClickListener), run() tries a
 * connection and SettingStrukHandler saves it as setprinter once it worked; the paper width is
 * saved as kertasprinter (SettingStrukPrinterSelectListener). The receipt screens read both.
 */
public class SettingStruk extends AppCompatActivity implements Runnable, View.OnClickListener {
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    /**
     * Written by run() before the message is sent, so the handler sees the outcome of the latest
     * attempt.
     */
    boolean connected;
    Dialog deviceDialog, paperDialog;
    SharedPreferences preferences;
    String printerInfo = "";
    ProgressDialog progressDialog;
    Handler handler;
    ServerAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingstruk);
        setTitle("Setting Printer");
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        receiver = new ServerAlertReceiver(this, false);
        // Receives the single empty message that run() sends after each connection attempt.
        handler = new SettingStrukHandler(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String printer = preferences.getString("setprinter", "");
        ((TextView) findViewById(R.id.printer)).setText(printer.equals("") ? "-" : printer.replace("Address: ", "\n"));
        ((TextView) findViewById(R.id.kertas)).setText(preferences.getString("kertasprinter", "-"));
        findViewById(R.id.pilihprinter).setOnClickListener(this);
        findViewById(R.id.pilihkertas).setOnClickListener(this);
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

    /** Pilih Kertas lists the paper widths; Pilih Printer, with Bluetooth on, the paired devices. */
    public void onClick(View view) {
        if (view.getId() == R.id.pilihkertas) {
            paperDialog = StrukPrinter.chooser(this, StrukPrinter.PAPER, false);
            ((ListView) paperDialog.findViewById(R.id.list)).setOnItemClickListener(new SettingStrukPrinterSelectListener(this));
            // The close button is hidden here, unlike in the printer chooser, where it gets
            // SettingStrukDismissListener.
            paperDialog.findViewById(R.id.tutup).setVisibility(View.GONE);
            return;
        }
        // Any view other than pilihkertas reaches this point; pilihprinter is the only other view
        // given this listener.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.nobluetooth, Toast.LENGTH_LONG).show();
        } else if (!bluetoothAdapter.isEnabled()) {
            // Asks the system to turn Bluetooth on with request code 1; no device list is shown on
            // this click.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        } else {
            String[] printers = StrukPrinter.paired(this, bluetoothAdapter);
            // A null list ends the click without opening a dialog.
            if (printers == null) return;
            deviceDialog = StrukPrinter.chooser(this, printers, false);
            ((ListView) deviceDialog.findViewById(R.id.list)).setOnItemClickListener(new SettingStrukDeviceClickListener(this));
            deviceDialog.findViewById(R.id.tutup).setOnClickListener(new SettingStrukDismissListener(this));
        }
    }

    /** Tries a connection to the picked printer; the handler saves it when it worked. */
    public void run() {
        try {
            BluetoothSocket socket = bluetoothDevice.createRfcommSocketToServiceRecord(StrukPrinter.SPP);
            // connect() blocks until it succeeds or throws, so run() is meant to run off the main
            // thread.
            socket.connect();
            // Closed right away: the test only shows that the printer accepts a connection.
            socket.close();
            connected = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from a null bluetoothDevice, leaves connected false.
            connected = false;
        }
        // Sent on both paths, so the handler gets exactly one message per attempt.
        handler.sendEmptyMessage(0);
    }
}
