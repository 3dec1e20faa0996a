/*
 * OK-button handler for the alert shown by MainUpdateReceiver. Clicking it cancels the dialog and
 * does nothing else.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainAlertDismissListener implements DialogInterface.OnClickListener {
    final MainUpdateReceiver receiver;

    MainAlertDismissListener(MainUpdateReceiver mainUpdateReceiver) {
        this.receiver = mainUpdateReceiver;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
