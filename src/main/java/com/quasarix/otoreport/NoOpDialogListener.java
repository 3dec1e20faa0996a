/*
 * Dialog button handler with an empty onClick, for a button whose press needs no action; it holds
 * its CameraPermissionClickListener.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final CameraPermissionClickListener holder;

    NoOpDialogListener(CameraPermissionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no operation
    }

}
