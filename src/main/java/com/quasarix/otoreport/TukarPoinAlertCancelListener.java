/*
 * OK-button listener for TukarPoinUpdateReceiver alerts that just cancels the dialog; the receiver
 * is kept unused.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TukarPoinAlertCancelListener implements DialogInterface.OnClickListener {
    final TukarPoinUpdateReceiver receiver;

    TukarPoinAlertCancelListener(TukarPoinUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
