/*
 * Dialog button handler whose only action is to cancel its dialog; the TransferSaldoLintas handler
 * it stores plays no part in the click.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoLintasDismissListener implements DialogInterface.OnClickListener {
    final TransferSaldoLintasActivity.TransferSaldoLintasDismissHandler owner;

    TransferSaldoLintasDismissListener(TransferSaldoLintasActivity.TransferSaldoLintasDismissHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
