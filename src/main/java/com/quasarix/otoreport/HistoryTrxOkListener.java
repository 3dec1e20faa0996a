/*
 * OK-button handler for the dialogs built by HistoryTrxAlertReceiver; clicking cancels the dialog,
 * and the stored receiver is not used.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class HistoryTrxOkListener implements DialogInterface.OnClickListener {
    HistoryTrxAlertReceiver receiver;

    HistoryTrxOkListener(HistoryTrxAlertReceiver receiver) {
        this.receiver = receiver;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
