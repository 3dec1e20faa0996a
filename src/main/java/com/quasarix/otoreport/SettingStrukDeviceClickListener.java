/*
 * Handles the choice of a Bluetooth printer from the device list. Discovery stops, the picker
 * closes, and the tapped entry's text is kept as printerInfo and resolved to a BluetoothDevice.
 * The activity itself then runs on a new thread to connect, behind a progress dialog that cannot
 * be cancelled.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SettingStrukDeviceClickListener implements AdapterView.OnItemClickListener {
    SettingStruk activity;

    SettingStrukDeviceClickListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Discovery is stopped first because an active scan slows a Bluetooth connection.
        this.activity.bluetoothAdapter.cancelDiscovery();

        if(this.activity.deviceDialog != null) this.activity.deviceDialog.dismiss();

        String info = ((TextView) view).getText().toString();
        this.activity.printerInfo = info;

        // The device address is the last 17 characters of the list entry
        String address = this.activity.printerInfo.substring(this.activity.printerInfo.length() - 17);

        // getRemoteDevice needs a MAC address such as 00:11:22:33:44:55 (17 characters); an entry
        // that is shorter or does not end in one fails here.
        this.activity.bluetoothDevice = this.activity.bluetoothAdapter.getRemoteDevice(address);
        this.activity.progressDialog = ProgressDialog.show(this.activity, "Connecting...", this.activity.bluetoothDevice.getName()+"\n"+this.activity.bluetoothDevice.getAddress(), true, false);

        Thread thread = new Thread(this.activity);

        thread.start();
    }
}
