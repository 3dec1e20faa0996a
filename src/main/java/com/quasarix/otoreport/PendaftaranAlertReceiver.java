package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PendaftaranAlertReceiver extends BroadcastReceiver {
    final PendaftaranActivity owner;

    PendaftaranAlertReceiver(PendaftaranActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String judul;
        String pesan;
        // Needs a non-null action, or this throws, and act "alert"; the alert shows only when both
        // "judul" and "pesan" are present.
        if(intent.getAction().equals(this.owner.getPackageName() + ".updsts") && "alert".equals(intent.getStringExtra("act")) && (judul = intent.getStringExtra("judul")) != null && (pesan = intent.getStringExtra("pesan")) != null) {
            (new AlertDialog.Builder(this.owner)).setTitle(judul).setMessage(pesan).setPositiveButton("OK", new PendaftaranAlertCancelListener(this)).show();
        }

    }
}
