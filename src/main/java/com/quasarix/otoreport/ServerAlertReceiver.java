/*
 * One object is both a broadcast receiver and the OK listener of the dialog it shows, so the
 * logout flag fixed at construction decides what OK does. Screens build it with logout false and
 * register it while resumed, while refused() builds a new one for each refused reply.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.otoreport.outletseger.R;

import org.json.JSONObject;

/**
 * The updsts alert (act "alert" with judul and pesan) of the screens with no receiver of their own,
 * and the receipt screens' dialog for a reply the server refused: its OK closes it, or for status
 * "2" (session over) logs out.
 */
class ServerAlertReceiver extends BroadcastReceiver implements DialogInterface.OnClickListener {
    final Activity activity;
    final boolean logout;

    ServerAlertReceiver(Activity activity, boolean logout) {
        this.activity = activity;
        this.logout = logout;
    }

    static void refused(Activity activity, JSONObject reply) {
        // Example: status "2" gives logout true, so OK sends MainActivity the logout extra; status
        // "0" or a missing status gives false, and OK only closes the dialog. The title is always
        // the gagal string.
        new ServerAlertReceiver(activity, "2".equals(reply.optString("status"))).show(activity.getString(R.string.gagal), reply.optString("pesan"));
    }

    void show(String judul, String pesan) {
        new AlertDialog.Builder(activity).setTitle(judul).setMessage(pesan).setPositiveButton(R.string.ok, this).show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three conditions must hold, so a broadcast with another act, or without judul or
        // pesan, is ignored.
        if ("alert".equals(intent.getStringExtra("act")) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null) {
            show(intent.getStringExtra("judul"), intent.getStringExtra("pesan"));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (logout) {
            // With CLEAR_TOP and the logout extra, an existing MainActivity in the task comes back
            // to the top with the activities above it removed, and finish() closes this screen
            // too.
            activity.startActivity(new Intent(activity, MainActivity.class).putExtra("logout", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }
}
