/*
 * Builds and shows a two-button failure dialog for a TukarPoinActivity; each button's listener
 * receives this prompt and reaches the activity through it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;

import com.otoreport.outletseger.R;

/** TukarPoinActivity's prompt when loading the prizes fails: Refresh (reload) or Logout. */
class RequestRetryPrompt {
    final TukarPoinActivity activity;

    RequestRetryPrompt(TukarPoinActivity activity) {
        this.activity = activity;
    }

    void show(String pesan) {
        // Not cancelable, so the user must pick Refresh or Logout; pesan is the message text
        // passed in.
        new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(pesan).setCancelable(false)
                .setPositiveButton("Refresh", new RequestRetryRefreshListener(this))
                .setNegativeButton("Logout", new RequestRetryLogoutListener(this)).show();
    }
}
