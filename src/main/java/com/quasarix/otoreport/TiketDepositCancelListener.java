/*
 * Cancels the dialog when its button is clicked; the TiketDepositHost kept at construction is not
 * used by onClick.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TiketDepositCancelListener implements DialogInterface.OnClickListener {
    TiketDepositActivity.TiketDepositHost host;
    TiketDepositCancelListener(TiketDepositActivity.TiketDepositHost host) {
        this.host = host;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
