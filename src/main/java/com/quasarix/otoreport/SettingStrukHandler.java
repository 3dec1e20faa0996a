/*
 * Handles the message sent after a printer connection attempt. It closes the progress dialog and
 * then acts on the activity's connected flag: on success it saves printerInfo under "setprinter"
 * and shows it in the printer view; on failure it shows a toast.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class SettingStrukHandler extends Handler {
    SettingStruk activity;

    SettingStrukHandler(SettingStruk activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message m) {
        this.activity.progressDialog.dismiss();
        // connected is read here, so the connecting thread has to set it before sending the
        // message.
        if(this.activity.connected){
            SharedPreferences.Editor editor = this.activity.preferences.edit();
            editor.putString("setprinter", this.activity.printerInfo);
            editor.commit();

            if(this.activity.printerInfo != null && !this.activity.printerInfo.equals("")){
                TextView tv = (TextView) this.activity.findViewById(R.id.printer);
                // Replacing "Address: " with a newline puts name and address on separate lines;
                // for example, "Printer Address: 00:11:22:33:44:55" becomes "Printer " and
                // "00:11:22:33:44:55" on the next line.
                tv.setText(this.activity.printerInfo.replace("Address: ","\n"));
            }
            else
            {
                TextView tv = (TextView) this.activity.findViewById(R.id.printer);
                // A null or empty printerInfo is shown as "-", although the value is still saved
                // above.
                tv.setText("-");
            }
        }
        else
            Toast.makeText(this.activity, this.activity.getApplicationContext().getString(R.string.gagalkonekblutut), Toast.LENGTH_SHORT).show();
    }
}
