/*
 * Dialog button handler for MainActivity that dismisses the dialog, marks the session logged out,
 * and relaunches MainActivity in a fresh task before finishing the current one.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class MainRestartDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainRestartDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.sessionManager.setLoggedIn(false);
        Intent i = new Intent(activity.getApplicationContext(),MainActivity.class);
        // The restart intent clears the existing task and roots MainActivity there; NO_HISTORY
        // keeps it off the back stack once the user leaves it.
        Intent mainIntent = Intent.makeRestartActivityTask(i.getComponent());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mainIntent.putExtra("keluar", true);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
