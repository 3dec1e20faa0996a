/*
 * Dialog handler that dismisses its dialog and sets the session to logged out. It then starts
 * MainActivity as the root of a new task with the extra "keluar" true, and finishes the activity
 * reached through TukarPoinPasswordListener.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final TukarPoinPasswordListener owner;

    LogoutDialogListener(TukarPoinPasswordListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.session.setLoggedIn(false);
        // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so the old back stack is cleared;
        // NO_HISTORY keeps MainActivity out of history once left.
        Intent intent = Intent.makeRestartActivityTask((new Intent(this.owner.activity.getApplicationContext(), MainActivity.class)).getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("keluar", true);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
