package com.quasarix.otoreport;

import android.content.DialogInterface;

class DismissInboxListener implements DialogInterface.OnClickListener {
    final HistoryInboxActivity.InboxDialogHolder owner;

    DismissInboxListener(HistoryInboxActivity.InboxDialogHolder e1){

        owner = e1;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
