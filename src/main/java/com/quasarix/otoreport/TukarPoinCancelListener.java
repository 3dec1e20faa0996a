/*
 * Dialog button handler: whatever button index it receives, onClick cancels the dialog it was
 * clicked in, and its stored listener is not used there.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * "Tidak" button of TukarPoinSaldoActivity's exchange confirmation: it only cancels the dialog.
 */
class TukarPoinCancelListener implements DialogInterface.OnClickListener {
    final TukarPoinClickListener listener;

    TukarPoinCancelListener(TukarPoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
