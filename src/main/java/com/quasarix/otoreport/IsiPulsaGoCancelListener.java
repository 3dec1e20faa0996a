package com.quasarix.otoreport;

import android.content.DialogInterface;

final class IsiPulsaGoCancelListener implements DialogInterface.OnClickListener {
    IsiPulsaGoCancelListener(IsiPulsaGo.IsiPulsaGoMenu x0) {
        this.owner = x0;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final IsiPulsaGo.IsiPulsaGoMenu owner;
}
