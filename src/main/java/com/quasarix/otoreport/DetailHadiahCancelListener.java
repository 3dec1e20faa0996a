/*
 * Button handler for a dialog hosted by DetailHadiahDialogHost. A press cancels the dialog and
 * does nothing else.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DetailHadiahCancelListener implements DialogInterface.OnClickListener {
    private final DetailHadiah.DetailHadiahDialogHost owner;

    DetailHadiahCancelListener(final DetailHadiah.DetailHadiahDialogHost parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
