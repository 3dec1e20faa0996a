package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

/**
 * Print button for StrukMutasi.StrukMutasiMenu that moves through Bluetooth printing in stages. An
 * empty receipt or a missing adapter ends in a long toast. A disabled adapter gets the system
 * enable request. A missing printer setting or saved printer opens the matching chooser. Otherwise
 * it connects to the saved printer on a background thread.
 */
final class StrukMutasiPrintListener implements View.OnClickListener {
    StrukMutasiPrintListener(StrukMutasi.StrukMutasiMenu owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.activity.printFlag = false;
        if (!owner.activity.receiptText.equals("")) {
            owner.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (owner.activity.bluetoothAdapter != null) {
                if (!owner.activity.bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.putExtra("idtrx", "");
                    // Request code 1 comes back with the enable result; the idtrx extra is sent
                    // empty.
                    owner.activity.startActivityForResult(enableBtIntent, 1);
                } else {
                    if ((owner.activity.printerSetting == null) || owner.activity.printerSetting.equals("")) {
                        owner.activity.showPrinterSetting();
                    } else {
                        if ((owner.activity.savedPrinter == null) || owner.activity.savedPrinter.equals("")) {
                            owner.activity.showPrinterPicker();
                        } else {
                            // the MAC address is the last 17 characters of the saved printer entry
                            String macad = owner.activity.savedPrinter;
                            // An entry "Printer A 00:11:22:33:44:55" yields "00:11:22:33:44:55";
                            // an entry shorter than 17 characters makes substring throw.
                            macad = macad.substring(macad.length() - 17);

                            owner.activity.bluetoothDevice = owner.activity.bluetoothAdapter.getRemoteDevice(macad);

                            owner.activity.progressDialog = ProgressDialog.show(owner.activity, "Connecting...", owner.activity.bluetoothDevice.getName() + "\n" + owner.activity.bluetoothDevice.getAddress(), true, false);
                            // The activity itself is the Runnable, so the connection work runs in
                            // its run method off the UI thread.
                            Thread mBluetoothConnectThread = new Thread(owner.activity);
                            mBluetoothConnectThread.start();
                        }

                    }
                }
            } else {
                Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getApplicationContext().getString(R.string.nobluetooth), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getApplicationContext().getString(R.string.gabisacetak), Toast.LENGTH_LONG).show();
        }
    }

    private final StrukMutasi.StrukMutasiMenu owner;
}
