/*
 * Broadcast receiver for MainActivity. If the activity has no intent, or the broadcast action is
 * not "<package>.updsts", it restarts MainActivity with CLEAR_TOP and finishes the current one.
 * Otherwise it refreshes the activity's cache helper. Then, if the activity is in the foreground
 * and the broadcast carries act "alert" with judul and pesan, it cancels notification 0 and shows
 * them in an AlertDialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quasarix.otoreport.library.AppCacheHelper;

import java.util.HashMap;

class MainUpdateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainUpdateReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must be non-null here, since equals is called on it directly.
        if (this.activity.getIntent() == null || !intent.getAction().equals(this.activity.getPackageName() + ".updsts")) {
            Intent restartIntent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(restartIntent);
            this.activity.finish();
            return;
        }
        HashMap hashMap = new HashMap();
        this.activity.cacheHelper = AppCacheHelper.getInstance(this.activity.getApplicationContext());
        String idmem = (String) hashMap.get("idmem");
        if (idmem == null) {
            this.activity.cacheHelper.getUserDetails();
        }
        if (this.activity.isForeground && "alert".equals(intent.getStringExtra("act")) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
            ((NotificationManager) this.activity.getSystemService("notification")).cancel(0);
            new AlertDialog.Builder(this.activity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new MainAlertDismissListener(this)).show();
        }
    }
}
