/*
 * Button handler for TransferSaldoActivity.TransferSaldoConfirm that only cancels the confirmation
 * dialog, so the user stays on TransferSaldoActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoSecondCancelListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoConfirm owner;

    TransferSaldoSecondCancelListener(TransferSaldoActivity.TransferSaldoConfirm owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
