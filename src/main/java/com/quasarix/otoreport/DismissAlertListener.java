/*
 * Dialog button handler for AlertReceiver's alert; it only cancels the dialog and does not read
 * the receiver it stores.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DismissAlertListener implements DialogInterface.OnClickListener {
    final AlertReceiver receiver;

    DismissAlertListener(AlertReceiver receiver)
    {
        this.receiver = receiver;
    }


    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
