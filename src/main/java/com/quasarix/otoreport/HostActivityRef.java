/*
 * Builds the dialog MainActivity's RefreshTask shows when the server refuses the saldo refresh,
 * and hands itself to both button listeners so they can reach the activity.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;

import com.otoreport.outletseger.R;

/** MainActivity's prompt when refreshing the member data fails: Refresh or Logout. */
class HostActivityRef {
    final MainActivity activity;

    HostActivityRef(MainActivity activity) {
        this.activity = activity;
    }

    void show(String pesan) {
        new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(pesan)
                .setPositiveButton("Refresh", new HostRefreshDialogListener(this))
                .setNegativeButton("Logout", new HostRestartDialogListener(this)).show();
    }
}
