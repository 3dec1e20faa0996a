/*
 * Logout choice of SessionRetryPrompt. It dismisses the dialog, marks the prompt's activity
 * session as logged out, restarts MainActivity as a new task with keluar set to true, and then
 * finishes that activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class NavLogoutListener implements DialogInterface.OnClickListener
{

 final SessionRetryPrompt owner;

 NavLogoutListener(SessionRetryPrompt prompt)
{
 owner = prompt;
}

 public void onClick(DialogInterface dialoginterface, int i)
{
 dialoginterface.dismiss();
 owner.activity.session.setLoggedIn(false);
 Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
 // The restart intent clears the task, so back cannot lead to screens opened while the user was
 // logged in.
 intent = Intent.makeRestartActivityTask(intent.getComponent());
 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
 intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
 intent.putExtra("keluar", true);
 owner.activity.startActivity(intent);
 owner.activity.finish();
}
}
