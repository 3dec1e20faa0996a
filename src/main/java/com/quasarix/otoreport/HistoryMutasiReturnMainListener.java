/*
 * Dialog button for HistoryMutasiActivity that cancels the dialog and returns to MainActivity with
 * a plain intent, without the "logout" extra that HistoryMutasiLogoutListener adds.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HistoryMutasiReturnMainListener implements DialogInterface.OnClickListener {
    final HistoryMutasiActivity.HistoryMutasiDialog owner;

    HistoryMutasiReturnMainListener(HistoryMutasiActivity.HistoryMutasiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
