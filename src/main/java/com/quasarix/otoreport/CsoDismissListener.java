/*
 * Dialog button handler for CsoActivity.CsoMenu that just cancels the dialog it belongs to.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

final class CsoDismissListener implements DialogInterface.OnClickListener {
    CsoDismissListener(CsoActivity.CsoMenu owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final CsoActivity.CsoMenu owner;
}
