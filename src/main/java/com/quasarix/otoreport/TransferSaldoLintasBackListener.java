/*
 * Dialog button handler that cancels the dialog and starts MainActivity from the owning dismiss
 * handler's activity, using its application context for the intent and passing no extras.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoLintasBackListener implements DialogInterface.OnClickListener {
    final TransferSaldoLintasActivity.TransferSaldoLintasDismissHandler owner;

    TransferSaldoLintasBackListener(TransferSaldoLintasActivity.TransferSaldoLintasDismissHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
