/*
 * Keeps the CekSaldoAlertReceiver it was built with. onClick acts only on the dialog that was
 * tapped, so the receiver and the screen stay as they are.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/** OK on CekSaldo's broadcast alert: only closes it. */
class CekSaldoOkListener implements DialogInterface.OnClickListener {
    final CekSaldoAlertReceiver receiver;

    CekSaldoOkListener(CekSaldoAlertReceiver receiver) {
        this.receiver = receiver;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
