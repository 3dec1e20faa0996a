/*
 * Dialog button handler that marks the session logged out and restarts the app at MainActivity as
 * a new, cleared task with the keluar extra set, then finishes the current activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutRestartDialogListener implements DialogInterface.OnClickListener {
    final PasswordCheckListener listener;

    LogoutRestartDialogListener(PasswordCheckListener passwordCheckListener) {
        this.listener = passwordCheckListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.listener.activity.session.setLoggedIn(false);
        // Restart MainActivity as a fresh task and tell it to exit
        Intent restartIntent = Intent.makeRestartActivityTask(new Intent(this.listener.activity.getApplicationContext(), MainActivity.class).getComponent());
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY keeps the restarted MainActivity out of the back stack once the user
        // navigates away from it.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        restartIntent.putExtra("keluar", true);
        this.listener.activity.startActivity(restartIntent);
        this.listener.activity.finish();
    }
}
