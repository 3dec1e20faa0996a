/*
 * Button handler for TransferSaldoActivity.TransferSaldoDialog that only cancels the dialog,
 * leaving TransferSaldoActivity open and unchanged.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoCancelListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoDialog owner;

    TransferSaldoCancelListener(TransferSaldoActivity.TransferSaldoDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
