package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Dialog button for IsiPulsaGo.IsiPulsaGoDialogs whose only effect is cancelling the dialog it was
 * clicked in.
 */
final class IsiPulsaGoDismissListener implements DialogInterface.OnClickListener {
    IsiPulsaGoDismissListener(IsiPulsaGo.IsiPulsaGoDialogs owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final IsiPulsaGo.IsiPulsaGoDialogs owner;
}
