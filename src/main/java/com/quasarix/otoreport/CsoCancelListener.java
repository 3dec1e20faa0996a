/*
 * Button handler for CsoActivity.CsoDialog that closes the dialog by cancelling it and leaves the
 * user on CsoActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CsoCancelListener implements DialogInterface.OnClickListener {
    final CsoActivity.CsoDialog owner;

    CsoCancelListener(CsoActivity.CsoDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
