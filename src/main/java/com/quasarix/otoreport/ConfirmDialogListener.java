/*
 * Starts a new CekSaldoRestartHandler with the action "klaimreferral" and no pairs. A new task is
 * needed each time, because an AsyncTask runs once, and its reply shows in the handler's message
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/** "Ya" on CekSaldo's claim-referral confirmation: asks the server to pay the referral bonus. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity activity;

    ConfirmDialogListener(CekSaldoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        new CekSaldoActivity.CekSaldoRestartHandler(activity).execute("klaimreferral");
    }
}
