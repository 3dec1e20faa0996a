/*
 * Turns an updsts broadcast with act "alert" plus judul and pesan extras into an AlertDialog over
 * TukarPoinSaldoActivity, whose OK button is a TukarPoinAlertCancelListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TukarPoinUpdateReceiver extends BroadcastReceiver {
    final TukarPoinSaldoActivity activity;

    TukarPoinUpdateReceiver(TukarPoinSaldoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the package-prefixed updsts broadcast is handled; a missing act is ignored.
        if (intent.getAction().equals(this.activity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // The activity's isActive flag gates the dialog: when it is false the alert is
            // dropped, not queued, so no dialog is built on that activity.
            if ("alert".equals(act) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null && this.activity.isActive) {
                new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new TukarPoinAlertCancelListener(this)).show();
            }
        }
    }
}
