/*
 * Handles the OK button of the alert that DetailMutasiAlertReceiver shows; pressing it cancels the
 * dialog and does nothing else.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DetailMutasiAlertOkListener implements DialogInterface.OnClickListener {

    final DetailMutasiAlertReceiver receiver;

    DetailMutasiAlertOkListener(DetailMutasiAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
