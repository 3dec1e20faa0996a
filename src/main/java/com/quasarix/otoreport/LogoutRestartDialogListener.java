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
        // The session is marked logged out before the restart begins.
        dialogInterface.dismiss();
        this.listener.activity.session.setLoggedIn((Boolean) false);
        // Restart MainActivity as a fresh task and tell it to exit
        Intent launchIntentForPackage = Intent.makeRestartActivityTask(new Intent(this.listener.activity.getApplicationContext(), MainActivity.class).getComponent());
        // 335544320 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TOP.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // 1073741824 is FLAG_ACTIVITY_NO_HISTORY.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        launchIntentForPackage.putExtra("keluar", true);
        this.listener.activity.startActivity(launchIntentForPackage);
        // The current activity is finished after the restart is launched.
        this.listener.activity.finish();
    }
}
