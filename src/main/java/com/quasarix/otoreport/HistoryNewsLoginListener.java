/*
 * Cancels the dialog and starts MainActivity from the NewsTask's activity with no extras or flags.
 * The news activity is not finished here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HistoryNewsLoginListener implements DialogInterface.OnClickListener
{
    final HistoryNewsActivity.NewsTask owner;

    HistoryNewsLoginListener(HistoryNewsActivity.NewsTask task)
    {
        this.owner = task;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        Intent intent =  new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(intent);
    }
}
