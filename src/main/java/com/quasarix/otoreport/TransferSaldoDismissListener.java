package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Dialog button for TransferSaldoActivity.TransferSaldoDialogs that only cancels the dialog,
 * leaving the transfer form and its fields as they are.
 */
final class TransferSaldoDismissListener implements DialogInterface.OnClickListener {
    TransferSaldoDismissListener(TransferSaldoActivity.TransferSaldoDialogs owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final TransferSaldoActivity.TransferSaldoDialogs owner;
}
