/*
 * OK button of the alert that DetailTiketDepositAlertReceiver shows; it only cancels the dialog
 * and leaves DetailTiketDeposit as it was.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DetailTiketDepositAlertListener implements DialogInterface.OnClickListener {
    final DetailTiketDepositAlertReceiver listener;

    DetailTiketDepositAlertListener(DetailTiketDepositAlertReceiver listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
