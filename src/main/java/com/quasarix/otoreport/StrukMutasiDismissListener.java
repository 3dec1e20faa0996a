package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukMutasiDismissListener implements DialogInterface.OnClickListener {
    final StrukMutasiCloseListener owner;

    StrukMutasiDismissListener(StrukMutasiCloseListener owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog is its only effect, regardless of which button fired.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
