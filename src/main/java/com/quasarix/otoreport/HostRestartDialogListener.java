/*
 * Dialog button handler that logs the user out and restarts the app at MainActivity, starting from
 * the activity held in HostActivityRef.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HostRestartDialogListener implements DialogInterface.OnClickListener {

    final HostActivityRef host;

    HostRestartDialogListener(HostActivityRef host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        host.activity.sessionManager.setLoggedIn(false);
        Intent i = new Intent(host.activity.getApplicationContext(),MainActivity.class);
        // makeRestartActivityTask builds an intent that clears the task and starts MainActivity as
        // its new root; the "keluar" extra is passed along to MainActivity.
        Intent mainIntent = Intent.makeRestartActivityTask(i.getComponent());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mainIntent.putExtra("keluar", true);
        host.activity.startActivity(mainIntent);
        host.activity.finish();
    }

}
