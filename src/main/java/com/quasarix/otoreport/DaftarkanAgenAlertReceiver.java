/*
 * Turns matching ".updsts" broadcasts with act "alert" and both "judul" and "pesan" extras into
 * alert dialogs over the agent-registration activity. A dialog appears only while the activity's
 * showAlert flag is true, and its OK button is handled by DaftarkanAgenDialogCancelListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DaftarkanAgenAlertReceiver extends BroadcastReceiver {
    DaftarkanAgenActivity activity;

    DaftarkanAgenAlertReceiver(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent){
        if(intent.getAction().equals(this.activity.getPackageName()
                + ".updsts")) {
            if("alert".equals(intent.getStringExtra("act"))){
                if(intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null){
                    // showAlert is read when each broadcast arrives, so alerts received while it
                    // is false are dropped rather than queued.
                    if(this.activity.showAlert){
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan"))
                                .setPositiveButton("OK", new DaftarkanAgenDialogCancelListener(this));
                        builder.show();
                    }
                }
            }
        }
    }
}
