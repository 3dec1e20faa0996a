/*
 * Second button handler for TukarKomisiActivity.TukarKomisiDialog; like TukarKomisiCancelListener,
 * it only cancels the dialog, which fires any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TukarKomisiSecondCancelListener implements DialogInterface.OnClickListener {
    final TukarKomisiActivity.TukarKomisiDialog owner;

    TukarKomisiSecondCancelListener(TukarKomisiActivity.TukarKomisiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
