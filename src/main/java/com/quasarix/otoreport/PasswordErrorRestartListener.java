/*
 * Handles giving up after a wrong password in IsiPulsaGo. It marks the shared GlobalVariables as
 * logged out, then launches MainActivity as the root of a fresh task with the boolean extra
 * "keluar" set to true, and finally finishes IsiPulsaGo.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PasswordErrorRestartListener implements DialogInterface.OnClickListener {
    final PasswordCheckListener2 passwordCheck;

    PasswordErrorRestartListener(PasswordCheckListener2 passwordCheck) {
        this.passwordCheck = passwordCheck;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The logged-in flag is cleared before the restart intent is sent, so it is already false
        // when MainActivity starts.
        this.passwordCheck.pulsaGo.globalVariables.setLoggedIn(false);
        Intent restartIntent = Intent.makeRestartActivityTask((new Intent(this.passwordCheck.pulsaGo.getApplicationContext(), MainActivity.class)).getComponent());
        // makeRestartActivityTask already sets NEW_TASK and CLEAR_TASK; CLEAR_TOP
        // and NO_HISTORY are added.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        restartIntent.putExtra("keluar", true);
        this.passwordCheck.pulsaGo.startActivity(restartIntent);
        this.passwordCheck.pulsaGo.finish();
    }
}
