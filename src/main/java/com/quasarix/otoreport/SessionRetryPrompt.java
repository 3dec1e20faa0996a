/*
 * Shows its dialog as soon as it is constructed; there is no separate show call, and both buttons
 * get this prompt as their owner.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;

import com.otoreport.outletseger.R;

/** DaftarkanAgenActivity's prompt when its agent list does not load: Refresh or Logout. */
class SessionRetryPrompt {
    final DaftarkanAgenActivity activity;

    SessionRetryPrompt(DaftarkanAgenActivity activity, String pesan) {
        this.activity = activity;
        // Not cancelable and without a title, so only Refresh or Logout closes it.
        new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                .setPositiveButton(R.string.dl_refresh, new SessionRetryRefreshListener(this))
                .setNegativeButton("Logout", new NavLogoutListener(this)).show();
    }
}
