/*
 * Dialog button handler whose only action is to cancel the dialog it belongs to; nothing else on
 * the screen changes.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DaftarkanAgenCancelListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenDialogHandler owner;

    DaftarkanAgenCancelListener(DaftarkanAgenActivity.DaftarkanAgenDialogHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
