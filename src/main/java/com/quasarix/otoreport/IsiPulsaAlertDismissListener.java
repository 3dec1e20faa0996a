/*
 * OK-button handler for alerts shown by IsiPulsaAlertReceiver. Clicking it just cancels the
 * dialog, whatever button index is passed.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class IsiPulsaAlertDismissListener implements DialogInterface.OnClickListener {
    final IsiPulsaAlertReceiver receiver;

    IsiPulsaAlertDismissListener(IsiPulsaAlertReceiver isiPulsaAlertReceiver) {
        this.receiver = isiPulsaAlertReceiver;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
