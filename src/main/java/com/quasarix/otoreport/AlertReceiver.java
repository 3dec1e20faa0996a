/*
 * Shows an alert dialog on a DetailHadiah screen when a broadcast arrives with the app's ".updsts"
 * action, act "alert", and both a title and a message. The dialog's button is wired to
 * DismissAlertListener, which only cancels the dialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlertReceiver extends BroadcastReceiver {

    /**
     * Screen that hosts the dialog; its package name also forms the action string the receiver
     * accepts.
     */
    final DetailHadiah detail;

    AlertReceiver(DetailHadiah hadiah)
    {
        this.detail =  hadiah;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // The action must equal the package name followed by ".updsts". getAction() is
        // dereferenced directly.
        if(intent.getAction().equals(detail.getPackageName()+".updsts")) {

            if ("alert".equals(intent.getStringExtra("act")) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {

                // The dialog is built only while detail.isActive is true, so alerts that arrive at
                // other times are dropped silently.
                if (detail.isActive) {

                    new AlertDialog.Builder(detail)
                            .setTitle(intent.getStringExtra("judul"))
                            .setMessage(intent.getStringExtra("pesan"))
                            .setPositiveButton("", new DismissAlertListener(this))
                            .show();

                }

            }
        }
    }
}
