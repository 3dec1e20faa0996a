/*
 * Button handler for TransferSaldoActivity.TransferSaldoConfirm that cancels the confirmation
 * dialog and then starts MainActivity with a plain intent, using the activity reached through the
 * owner's activity field.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoReturnMainListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoConfirm owner;

    TransferSaldoReturnMainListener(TransferSaldoActivity.TransferSaldoConfirm owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
