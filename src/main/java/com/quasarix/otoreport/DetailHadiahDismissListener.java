/*
 * Button handler for a dialog hosted by DetailHadiahDialogHost. A press only cancels the dialog,
 * so it closes without any other action.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DetailHadiahDismissListener implements DialogInterface.OnClickListener {
    private final DetailHadiah.DetailHadiahDialogHost owner;

    DetailHadiahDismissListener(final DetailHadiah.DetailHadiahDialogHost parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
