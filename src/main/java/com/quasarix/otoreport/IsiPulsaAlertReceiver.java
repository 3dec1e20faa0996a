/*
 * Broadcast receiver tied to an IsiPulsaActivity. It turns a "<package>.updsts" broadcast with act
 * "alert" into an AlertDialog titled by the judul extra, with the pesan extra as its text, closed
 * through IsiPulsaAlertDismissListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IsiPulsaAlertReceiver extends BroadcastReceiver {
    final IsiPulsaActivity activity;

    IsiPulsaAlertReceiver(IsiPulsaActivity isiPulsaActivity) {
        this.activity = isiPulsaActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Requires a non-null action and act "alert". The alert shows only when judul and pesan
        // are both present.
        if (intent.getAction().equals(this.activity.getPackageName() + ".updsts") && "alert".equals(intent.getStringExtra("act")) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
            // The activity, not the receiver's context, is used to build the dialog, because an
            // AlertDialog needs a window-bearing activity context to show.
            new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new IsiPulsaAlertDismissListener(this)).show();
        }
    }
}
