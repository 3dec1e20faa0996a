package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows alert broadcasts as a dialog over CsoActivity.
 */
class CsoAlertReceiver extends BroadcastReceiver {

    final CsoActivity activity;

    CsoAlertReceiver(CsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Acts only on this package's ".updsts" action with act "alert" and a title and message.
        // The action must be present, or the checks throw; a missing "act" extra is ignored.
        if( action.equals(activity.getPackageName() + ".updsts")
                && "alert".equals(intent.getStringExtra("act"))
                && intent.getStringExtra("judul") != null
                && intent.getStringExtra("pesan") != null ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle( intent.getStringExtra("judul") )
                    .setMessage( intent.getStringExtra("pesan") )
                    .setPositiveButton("OK", new CsoAlertOkListener(this));
            builder.show();
        }
    }

}
