/*
 * Logout choice of RequestRetryPrompt. It dismisses the dialog, sets the prompt's activity session
 * to logged out, restarts MainActivity as a cleared new task with keluar set to true, and then
 * finishes that activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class RequestRetryLogoutListener implements DialogInterface.OnClickListener
{

    final RequestRetryPrompt owner;

    RequestRetryLogoutListener(RequestRetryPrompt prompt)
    {
        owner = prompt;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        owner.activity.session.setLoggedIn(false);
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        // makeRestartActivityTask clears the task and puts MainActivity at its root, keeping the
        // old screens out of back navigation.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("keluar", true);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
