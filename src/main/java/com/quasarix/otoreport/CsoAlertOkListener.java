/*
 * Handles the OK button of the alert dialog that CsoAlertReceiver builds by cancelling that
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CsoAlertOkListener implements DialogInterface.OnClickListener {

    final CsoAlertReceiver receiver;

    CsoAlertOkListener(CsoAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
