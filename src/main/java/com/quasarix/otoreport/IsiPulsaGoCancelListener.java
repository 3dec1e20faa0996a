/*
 * Cancel button handler for IsiPulsaGo.IsiPulsaGoMenu dialogs; it closes the dialog and leaves the
 * screen unchanged.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

final class IsiPulsaGoCancelListener implements DialogInterface.OnClickListener {
    IsiPulsaGoCancelListener(IsiPulsaGo.IsiPulsaGoMenu owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final IsiPulsaGo.IsiPulsaGoMenu owner;
}
