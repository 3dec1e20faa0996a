/*
 * Retry choice of SessionRetryPrompt that calls reload on the prompt's activity. The dialog is
 * neither dismissed nor cancelled here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class SessionRetryRefreshListener implements DialogInterface.OnClickListener
{

    final SessionRetryPrompt owner;

    SessionRetryRefreshListener(SessionRetryPrompt prompt)
    {
        owner = prompt;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.activity.reload();
    }
}
