/*
 * Print button handler for StrukMutasi. It stores the default Bluetooth adapter in the activity
 * and shows a toast if the device has none. If Bluetooth is off, it asks the user to turn it on.
 * Otherwise it marks a print as requested and calls startPrint.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class StrukMutasiBluetoothListener implements View.OnClickListener {
    private final StrukMutasi activity;

    StrukMutasiBluetoothListener(final StrukMutasi activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View v) {
        this.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.activity.bluetoothAdapter == null) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.nobluetooth), Toast.LENGTH_LONG).show();
            return;
        }
        if (!this.activity.bluetoothAdapter.isEnabled()) {
            final Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            enableBtIntent.putExtra("idtrx","");
            // Request code 1 returns to the activity's onActivityResult; this click ends here
            // without printing.
            this.activity.startActivityForResult(enableBtIntent, 1);
            return;
        }
        // The flag is set before startPrint runs, so startPrint already sees it as true.
        this.activity.printRequested = true;
        this.activity.startPrint();
    }
}
