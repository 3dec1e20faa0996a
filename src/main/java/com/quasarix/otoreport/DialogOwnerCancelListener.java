/*
 * Dialog button handler that cancels the dialog whose button was pressed, holding a reference to
 * its CancelDialogOwner.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DialogOwnerCancelListener implements DialogInterface.OnClickListener {

    final CancelDialogOwner owner;

    DialogOwnerCancelListener(CancelDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
