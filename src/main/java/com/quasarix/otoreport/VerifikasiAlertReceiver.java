package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VerifikasiAlertReceiver extends BroadcastReceiver {
    VerifikasiAlertReceiver(VerifikasiAkunActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Acts only on the package-scoped ".updsts" action with act "alert". A missing action
        // throws here; a missing act extra is ignored.
        if ((intent.getAction().equals(this.activity.getPackageName() + ".updsts")) && ("alert".equals(intent.getStringExtra("act")))) {
            // The alert is shown only when both title and message are present.
            if ((intent.getStringExtra("judul") != null) && (intent.getStringExtra("pesan") != null)) {
                new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new AlertDismissListener2(this)).show();
            }
        }
    }

    private final VerifikasiAkunActivity activity;
}
