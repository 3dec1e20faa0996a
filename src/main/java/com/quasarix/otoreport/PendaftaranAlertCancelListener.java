/*
 * OK-button listener for PendaftaranAlertReceiver alerts; it cancels the dialog and leaves the
 * stored receiver untouched.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranAlertCancelListener implements DialogInterface.OnClickListener {
    final PendaftaranAlertReceiver dialogHolder;

    PendaftaranAlertCancelListener(PendaftaranAlertReceiver pendaftaranAlertReceiver) {
        this.dialogHolder = pendaftaranAlertReceiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
