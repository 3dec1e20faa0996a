package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button for TransferSaldoActivity.TransferSaldoMenu that cancels the dialog and opens
 * MainActivity without the "logout" extra that the logout buttons set, and without finishing the
 * transfer screen.
 */
final class TransferSaldoLoginListener implements DialogInterface.OnClickListener {
    TransferSaldoLoginListener(TransferSaldoActivity.TransferSaldoMenu owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(intent);
    }

    private final TransferSaldoActivity.TransferSaldoMenu owner;
}
