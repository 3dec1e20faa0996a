/*
 * Broadcast receiver for TukarKomisiActivity. It accepts only broadcasts whose action is the
 * package name plus ".updsts", whose "act" extra is "alert", and which carry both "judul" and
 * "pesan" string extras. For those, it shows an alert with "judul" as the title and "pesan" as the
 * message; every other broadcast is ignored.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TukarKomisiAlertReceiver extends BroadcastReceiver {
    private final TukarKomisiActivity activity;

    TukarKomisiAlertReceiver(final TukarKomisiActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(final Context context, final Intent intent) {
        // getAction() is dereferenced directly, so a matching registration must only deliver
        // intents that carry an action.
        if (intent.getAction().equals(activity.getPackageName() + ".updsts") == false) {
            return;
        }
        if ("alert".equals(intent.getStringExtra("act")) == false) {
            return;
        }
        if (intent.getStringExtra("judul") == null || intent.getStringExtra("pesan") == null) {
            return;
        }
        final TukarKomisiActivity currentActivity = this.activity;
        // The alert appears only while isActive is true; a broadcast that arrives otherwise is
        // dropped, not queued.
        if (currentActivity.isActive) {
            new AlertDialog.Builder(currentActivity).setTitle(intent.getStringExtra("judul"))
                    .setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new AlertDismissListener(this)).show();
        }
    }
}
