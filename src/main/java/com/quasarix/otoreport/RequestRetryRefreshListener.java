/*
 * Retry choice of RequestRetryPrompt that calls reload on the prompt's activity. This handler does
 * not dismiss or cancel the dialog itself.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class RequestRetryRefreshListener implements DialogInterface.OnClickListener
{

    final RequestRetryPrompt owner;

    RequestRetryRefreshListener(RequestRetryPrompt prompt)
    {
        owner = prompt;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.activity.reload();
    }
}
