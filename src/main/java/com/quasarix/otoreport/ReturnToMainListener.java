/*
 * Dialog button handler that cancels the dialog and opens MainActivity. It uses the activity of
 * the owning InboxDetailHolder both for the context and to start it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnToMainListener implements DialogInterface.OnClickListener {

    final HistoryInboxActivity.InboxDetailHolder owner;

    ReturnToMainListener(HistoryInboxActivity.InboxDetailHolder owner) {

        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent k = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(k);
    }
}
