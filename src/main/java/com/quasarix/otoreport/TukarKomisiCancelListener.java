/*
 * Button handler for TukarKomisiActivity.TukarKomisiDialog that only cancels the dialog and leaves
 * TukarKomisiActivity on screen.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TukarKomisiCancelListener implements DialogInterface.OnClickListener {
    final TukarKomisiActivity.TukarKomisiDialog owner;

    TukarKomisiCancelListener(TukarKomisiActivity.TukarKomisiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
