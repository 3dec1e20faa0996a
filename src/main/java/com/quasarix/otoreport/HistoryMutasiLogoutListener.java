/*
 * Dialog button for HistoryMutasiActivity that cancels the dialog and opens MainActivity with the
 * boolean extra "logout" set to true, unlike HistoryMutasiReturnMainListener, which adds no extra.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HistoryMutasiLogoutListener implements DialogInterface.OnClickListener {
    final HistoryMutasiActivity.HistoryMutasiDialog owner;

    HistoryMutasiLogoutListener(HistoryMutasiActivity.HistoryMutasiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        this.owner.activity.startActivity(intent);
    }
}
