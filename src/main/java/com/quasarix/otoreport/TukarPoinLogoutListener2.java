/*
 * Logs the user out from TukarPoinActivity. It dismisses the dialog, marks the session as logged
 * out, restarts MainActivity as a fresh task with keluar set to true, and then finishes this
 * activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TukarPoinLogoutListener2 implements DialogInterface.OnClickListener
{
    final TukarPoinActivity activity;

    TukarPoinLogoutListener2(TukarPoinActivity tukarPoinActivity)
    {
        this.activity = tukarPoinActivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.session.setLoggedIn(false);
        Intent intent =  new Intent(activity.getApplicationContext(), MainActivity.class);
        // makeRestartActivityTask clears the task with MainActivity at its root, so back cannot
        // return to logged-in screens.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("keluar", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
