/*
 * Print button handler for StrukTransaksi2. It first copies the price typed in the hargajual field
 * into the activity and clears the printed flag, then picks a path. With no receipt data or no
 * Bluetooth adapter it ends with a toast, and with Bluetooth off it asks to enable it. Otherwise
 * it loads printer settings if needed and either connects to the saved printer on a new thread or
 * asks the user to choose a printer type or a printer.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class StrukTransaksi2PrintListener implements View.OnClickListener {
    private final StrukTransaksi2 activity;

    StrukTransaksi2PrintListener(final StrukTransaksi2 activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View v) {
        final EditText inputharga = (EditText) this.activity.findViewById(R.id.hargajual);
        this.activity.hargaJual =
                inputharga.getText().toString();
        this.activity.printed = false;
        int toastMessage;
        Context ctx;
        final Context messageCtx;

        // receiptData is dereferenced here, so it must be non-null. An empty string means there is
        // nothing to print and leads to the gabisacetak toast.
        if (!activity.receiptData.equals("")) {
            this.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (this.activity.bluetoothAdapter == null) {
                ctx = activity.getApplicationContext();
                messageCtx = activity.getApplicationContext();
                toastMessage = R.string.nobluetooth;
            } else {
                if (!this.activity.bluetoothAdapter.isEnabled()) {
                    final Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    enableBtIntent.putExtra("idtrx","");
                    // Request code 1 returns to the activity's onActivityResult; this click stops
                    // without printing.
                    this.activity.startActivityForResult(enableBtIntent, 1);
                    return;
                }
                // Settings are reloaded only when no printer name is set; printerType and
                // printerAddress are then read as they stand.
                if (this.activity.printerName  == null || this.activity.printerName .equals("")) {
                    this.activity.loadPrinterSetting();
                }
                if (this.activity.printerType != null && !this.activity.printerType.equals("")) {
                    if (this.activity.printerAddress != null && !this.activity.printerAddress.equals("")) {
                        // the last 17 characters hold the device MAC address
                        final String address = this.activity.printerAddress.substring(this.activity.printerAddress.length() - 17);
                        this.activity.bluetoothDevice = this.activity.bluetoothAdapter.getRemoteDevice(address);
                        // The dialog is indeterminate and cannot be cancelled. The activity itself
                        // is the Runnable started on the new thread, so the connection work runs
                        // off the UI thread.
                        this.activity.progressDialog = ProgressDialog.show(this.activity, "Connecting...", this.activity.bluetoothDevice.getName() + "\n" + this.activity.bluetoothDevice.getAddress(), true, false);
                        new Thread(this.activity).start();
                        return;
                    } else {
                        this.activity.selectPrinter();
                        return;
                    }
                } else {
                    this.activity.selectPrinterType();
                    return;
                }
            }
        } else {
            ctx = this.activity.getApplicationContext();
            messageCtx = this.activity.getApplicationContext();
            toastMessage = R.string.gabisacetak;
        }

        // Only the two toast branches reach this line, and every other path returns earlier; that
        // is why ctx and messageCtx are always assigned here.
        Toast.makeText(ctx, messageCtx.getString(toastMessage), Toast.LENGTH_LONG).show();
    }
}
