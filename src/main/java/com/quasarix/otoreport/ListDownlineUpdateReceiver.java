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
            // act must be present or equals throws; the alert is shown only when both judul and
            // pesan are set.
            if (act.equals("alert") && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
                new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new ListDownlineDialogCancelListener(this)).show();
            }
        }
    }
}
