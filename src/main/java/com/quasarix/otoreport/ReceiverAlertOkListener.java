/*
 * Dialog button callback created with the PriceListAlertReceiver that showed the alert; it does
 * not check which button was pressed.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * OK button of the alert shown by PriceListAlertReceiver; it only cancels the dialog.
 */
class ReceiverAlertOkListener implements DialogInterface.OnClickListener {
    final PriceListAlertReceiver receiver;

    ReceiverAlertOkListener(PriceListAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
