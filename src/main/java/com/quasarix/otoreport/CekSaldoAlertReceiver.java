/*
 * Shows broadcast alerts as dialogs over the balance-check activity. onReceive acts only on the
 * package's ".updsts" action with an "act" extra of "alert", and builds a titled message whose OK
 * button is handled by CekSaldoOkListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CekSaldoAlertReceiver extends BroadcastReceiver {
    CekSaldoActivity activity;

    CekSaldoAlertReceiver(CekSaldoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent){
        // The expected action is the activity's package name plus ".updsts", so broadcasts for
        // other packages or actions are ignored.
        if(intent.getAction().equals(this.activity.getPackageName()
                + ".updsts")) {
            if("alert".equals(intent.getStringExtra("act"))){
                // If either extra is missing, no dialog is shown and nothing else happens.
                if(intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan"))
                            .setPositiveButton("OK", new CekSaldoOkListener(this));
                    builder.show();
                }
            }
        }
    }
}
