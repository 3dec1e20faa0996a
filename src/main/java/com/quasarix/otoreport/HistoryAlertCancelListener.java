/*
 * OK-button handler for the alert dialog that HistoryMutasiAlertReceiver shows; pressing it
 * cancels that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class HistoryAlertCancelListener implements DialogInterface.OnClickListener {

    final HistoryMutasiAlertReceiver receiver;

    HistoryAlertCancelListener(HistoryMutasiAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
