/*
 * Dialog button handler that cancels the dialog; onClick does not read the InboxDialogHolder it
 * stores.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DismissInboxListener implements DialogInterface.OnClickListener {
    final HistoryInboxActivity.InboxDialogHolder owner;

    DismissInboxListener(HistoryInboxActivity.InboxDialogHolder owner){

        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
