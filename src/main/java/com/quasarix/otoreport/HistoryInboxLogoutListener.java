/*
 * Dialog button handler for the inbox history screen. It cancels the dialog and then opens
 * MainActivity with a boolean "logout" extra set to true. The activity is reached through the
 * holder's activity field.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HistoryInboxLogoutListener implements DialogInterface.OnClickListener {
    private final HistoryInboxActivity.InboxDialogHolder owner;

    HistoryInboxLogoutListener(final HistoryInboxActivity.InboxDialogHolder parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        // The intent uses the application context only to name the target; it is started from the
        // holder's activity.
        final Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        owner.activity.startActivity(intent);
    }
}
