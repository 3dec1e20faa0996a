/*
 * Click handler for the OK button of the alert that TukarKomisiAlertReceiver shows. A press simply
 * cancels the dialog, which closes it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {
    private final TukarKomisiAlertReceiver receiver;

    AlertDismissListener(final TukarKomisiAlertReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
