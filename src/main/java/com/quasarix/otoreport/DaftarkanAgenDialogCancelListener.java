/*
 * Closes the alert dialog by cancelling it when OK is pressed; onClick does not use the stored
 * receiver.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DaftarkanAgenDialogCancelListener implements DialogInterface.OnClickListener {
    DaftarkanAgenAlertReceiver receiver;

    DaftarkanAgenDialogCancelListener(DaftarkanAgenAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
