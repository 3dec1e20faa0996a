package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ListDownlineUpdateReceiver extends BroadcastReceiver {
    final ListDownlineActivity activity;

    ListDownlineUpdateReceiver(ListDownlineActivity listDownlineActivity) {
        this.activity = listDownlineActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the package-prefixed updsts action is handled; every other action is ignored.
        if (intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // act must be "alert" (a missing act is ignored); the alert is shown only when both judul and
            // pesan are set.
            if ("alert".equals(act) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
                new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new ListDownlineDialogCancelListener(this)).show();
            }
        }
    }
}
