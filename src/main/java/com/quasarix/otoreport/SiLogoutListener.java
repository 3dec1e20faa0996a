/*
 * Dialog button handler that logs the user out from the activity held by
 * PasswordCheckClickListener. It marks the session logged out, restarts the task at MainActivity
 * with "keluar" set to true, and finishes the current activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class SiLogoutListener implements DialogInterface.OnClickListener {

    final PasswordCheckClickListener owner;

    SiLogoutListener(PasswordCheckClickListener si){
        this.owner = si;
    }


    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // The session is cleared before the restart, so MainActivity starts in a logged-out state.
        owner.activity.session.setLoggedIn(false);

        // makeRestartActivityTask builds an intent that clears the task and makes MainActivity its
        // root.
        android.content.Intent mStartActivity = android.content.Intent.makeRestartActivityTask(new android.content.Intent(owner.activity.getApplicationContext(), MainActivity.class).getComponent());

        mStartActivity.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // NO_HISTORY keeps this MainActivity out of the back stack once the user leaves it.
        mStartActivity.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);

        mStartActivity.putExtra("keluar", true);

        owner.activity.startActivity(mStartActivity);
        owner.activity.finish();
    }
}
