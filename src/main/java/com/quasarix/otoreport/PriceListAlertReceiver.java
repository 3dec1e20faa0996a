/*
 * Shows broadcast alerts over PriceListActivity. When the action equals the package name plus
 * ".updsts" and "act" is "alert", it opens a dialog titled from "judul" with the message "pesan",
 * closed by ReceiverAlertOkListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PriceListAlertReceiver extends BroadcastReceiver {
    final PriceListActivity activity;

    PriceListAlertReceiver(PriceListActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(this.activity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // With the constant first, equals tolerates a missing "act" extra.
            if ("alert".equals(act)) {
                String title = intent.getStringExtra("judul");
                String message = intent.getStringExtra("pesan");
                // Both "judul" and "pesan" are required; if either is absent, the broadcast is
                // ignored.
                if (title != null && message != null) {
                    (new AlertDialog.Builder(this.activity)).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new ReceiverAlertOkListener(this)).show();
                }
            }
        }

    }
}
