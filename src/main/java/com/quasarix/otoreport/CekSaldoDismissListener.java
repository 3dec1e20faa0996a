/*
 * Dialog button handler that cancels the dialog it was clicked in; which button was pressed is
 * ignored, so every button wired to it acts the same.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CekSaldoDismissListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity.CekSaldoRestartHandler owner;

    CekSaldoDismissListener(CekSaldoActivity.CekSaldoRestartHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
