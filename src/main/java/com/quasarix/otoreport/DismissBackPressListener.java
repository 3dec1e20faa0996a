/*
 * Dialog button handler for VerifikasiAkunActivity that dismisses the dialog first, then runs the
 * activity's back-press handling.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DismissBackPressListener implements DialogInterface.OnClickListener {

    final VerifikasiAkunActivity activity;

    DismissBackPressListener(VerifikasiAkunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onBackPressed();
    }

}
