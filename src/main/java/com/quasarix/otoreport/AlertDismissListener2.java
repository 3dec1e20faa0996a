/*
 * Dialog button handler for the alert shown by VerifikasiAlertReceiver; a click cancels the dialog
 * and has no other effect.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

final class AlertDismissListener2 implements DialogInterface.OnClickListener {
    AlertDismissListener2(VerifikasiAlertReceiver owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final VerifikasiAlertReceiver owner;
}
