/*
 * Dialog button handler held by VerifikasiAkunActivity that only cancels the dialog, which also
 * fires any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class VerifikasiDialogCancelListener implements DialogInterface.OnClickListener {
    final VerifikasiAkunActivity activity;

    VerifikasiDialogCancelListener(VerifikasiAkunActivity verifikasiAkunActivity) {
        this.activity = verifikasiAkunActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
