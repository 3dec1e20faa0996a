/*
 * Handles the message posted after a Bluetooth connect attempt for StrukTransaksi2 and first
 * closes the progress dialog. On success it stores and displays the printer, then starts
 * PrintTransaksiThread unless printing is skipped. On failure it shows a toast.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class PrinterTransaksiHandler extends Handler {
    final StrukTransaksi2 activity;

    PrinterTransaksiHandler(StrukTransaksi2 transaksi) {
        this.activity = transaksi;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        // The outcome is read from activity.connected, not from the message.
        if(activity.connected)
        {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("setprinter", activity.printerInfo);
            // commit writes synchronously, so the printer choice is saved before the print thread
            // runs.
            editor.commit();
            if(activity.printerInfo!=null && !activity.printerInfo.equals("")){
                // The text before the first "Address" is trimmed and shown as the printer name.
                String[] parts =  activity.printerInfo.split("Address");
                ((TextView)activity.findViewById(R.id.printer)).setText(parts[0].trim());
            } else {
                ((TextView)activity.findViewById(R.id.printer)).setText("-");
            }
            // skipPrint lets a connect only remember the printer.
            if(!activity.skipPrint){
                (new PrintTransaksiThread(this)).start();
            }

        }
        else
        {
            Toast.makeText(activity, activity.getApplicationContext().getString(R.string.gagalkonekblutut), Toast.LENGTH_SHORT).show();
        }
    }
}
