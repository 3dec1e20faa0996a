/*
 * Starts Bluetooth receipt printing. It stores the default adapter in the activity and shows a
 * toast if the device has none. If Bluetooth is off, it asks the user to turn it on; otherwise it
 * sets showAlert and calls printBluetooth.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class StrukBluetoothClickListener implements View.OnClickListener {
    StrukTransaksi activity;

    StrukBluetoothClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(activity.bluetoothAdapter == null)
        {
            Toast.makeText(this.activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.nobluetooth), Toast.LENGTH_LONG).show();
        }
        else
        {
            if(!activity.bluetoothAdapter.isEnabled())
            {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBT.putExtra("idtrx","");
                // The enable prompt's result returns to the activity tagged with request code 1;
                // this click does not print in that case.
                activity.startActivityForResult(enableBT, 1);
            }
            else
            {
                activity.showAlert = true;
                activity.printBluetooth();
            }
        }
    }
}
