/*
 * Dialog button handler that logs the user out from TukarKomisiActivity. It dismisses the dialog
 * and marks the session as logged out. It then restarts MainActivity as the root of a fresh task
 * with a "keluar" extra set to true, and finishes this activity.
 */
package com.quasarix.otoreport;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

class TukarKomisiLogoutListener implements DialogInterface.OnClickListener {
    private final TukarKomisiActivity activity;

    TukarKomisiLogoutListener(final TukarKomisiActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.activity.session.setLoggedIn(false);
        final Intent restartIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        final ComponentName cn = restartIntent.getComponent();
        // makeRestartActivityTask builds a launcher intent that clears the existing task, so Back
        // cannot return to screens from the old session. NO_HISTORY keeps MainActivity off the
        // stack once the user leaves it.
        final Intent mainIntent = Intent.makeRestartActivityTask(cn);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mainIntent.putExtra("keluar", true);
        this.activity.startActivity(mainIntent);
        this.activity.finish();
    }
}
