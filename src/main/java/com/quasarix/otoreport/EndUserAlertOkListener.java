/*
 * OK-button listener for alerts raised by EndUserActivityUpdateReceiver; it cancels the dialog,
 * and the stored receiver is not used.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class EndUserAlertOkListener implements DialogInterface.OnClickListener {
    final EndUserActivityUpdateReceiver receiverHolder;

    EndUserAlertOkListener(EndUserActivityUpdateReceiver endUserActivityUpdateReceiver) {
        this.receiverHolder = endUserActivityUpdateReceiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
