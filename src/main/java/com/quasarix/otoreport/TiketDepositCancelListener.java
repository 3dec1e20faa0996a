package com.quasarix.otoreport;

import android.content.DialogInterface;

class TiketDepositCancelListener implements DialogInterface.OnClickListener {
    TiketDepositActivity.TiketDepositHost listener;
    TiketDepositCancelListener(TiketDepositActivity.TiketDepositHost listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; nothing else happens.
        dialog.cancel();
    }
}
