/*
 * Bluetooth print handler for StrukTransaksi2. It stores the default adapter on the activity and
 * shows a toast if the device has none. If Bluetooth is off, it asks the user to enable it;
 * otherwise it flags the request and prints.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class StrukTransaksiBluetoothClickListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    StrukTransaksiBluetoothClickListener(StrukTransaksi2 strukTransaksi2) {
        this.activity = strukTransaksi2;
    }

    @Override
    public void onClick(View view) {
        this.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.activity.bluetoothAdapter == null) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.nobluetooth), Toast.LENGTH_LONG).show();
        } else if (!this.activity.bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            intent.putExtra("idtrx", "");
            // The enable result comes back to the activity's onActivityResult with request code 1;
            // no printing is started at this point.
            this.activity.startActivityForResult(intent, 1);
        } else {
            this.activity.userRequested = true;
            this.activity.printBluetooth();
        }
    }
}
