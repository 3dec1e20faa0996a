/*
 * Closes a dialog by cancelling it when its button is clicked; the HistoryTrxHost passed in is
 * stored, but onClick does not use it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class HistoryTrxDialogCancelListener implements DialogInterface.OnClickListener {
    HistoryTrxActivity.HistoryTrxHost listener;

    HistoryTrxDialogCancelListener(HistoryTrxActivity.HistoryTrxHost listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
