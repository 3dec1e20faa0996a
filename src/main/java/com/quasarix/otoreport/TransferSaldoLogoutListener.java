/*
 * Dialog button handler that logs out from TransferSaldoActivity. It clears the session login
 * flag, restarts the task at MainActivity with "keluar" set to true, and finishes the activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoLogoutListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity activity;

    TransferSaldoLogoutListener(TransferSaldoActivity activity) {
        this.activity =  activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();

        // Cleared before the restart, so the new MainActivity sees a logged-out session.
        activity.session.setLoggedIn(false);
        // The restart-task intent clears the existing task and makes MainActivity its root.
        android.content.Intent mStartActivity = android.content.Intent.makeRestartActivityTask(new android.content.Intent(activity.getApplicationContext(), MainActivity.class).getComponent());

        mStartActivity.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // NO_HISTORY removes this MainActivity from the back stack once it is left.
        mStartActivity.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);

        mStartActivity.putExtra("keluar", true);

        activity.startActivity(mStartActivity);
        activity.finish();
    }
}
