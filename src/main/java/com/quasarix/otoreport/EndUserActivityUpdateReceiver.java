package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EndUserActivityUpdateReceiver extends BroadcastReceiver {
    final EndUserActivity endUserActivity;

    EndUserActivityUpdateReceiver(EndUserActivity endUserActivity) {
        this.endUserActivity = endUserActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the package-prefixed updsts broadcast is handled; other actions are ignored.
        if (intent.getAction().equals(this.endUserActivity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // act must be "alert" (a missing act is ignored); both judul and pesan are required, and unlike
            // TukarPoinUpdateReceiver no isActive check is made.
            if ("alert".equals(act) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
                new AlertDialog.Builder(this.endUserActivity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new EndUserAlertOkListener(this)).show();
            }
        }
    }
}
