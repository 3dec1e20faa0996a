/*
 * Dialog button handler made by a HistoryNewsActivity.NewsTask. It only cancels the clicked
 * dialog, which fires any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class HistoryNewsCancelListener implements DialogInterface.OnClickListener
{
    final HistoryNewsActivity.NewsTask owner;

    HistoryNewsCancelListener(HistoryNewsActivity.NewsTask task)
    {
        this.owner = task;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
