/*
 * Dialog button handler that cancels its dialog and restarts the current screen: it finishes the
 * activity, then starts it again with the same intent it was launched with.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CekSaldoRestartListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity.CekSaldoRestartHandler owner;

    CekSaldoRestartListener(CekSaldoActivity.CekSaldoRestartHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.owner.activity.finish();
        this.owner.activity.startActivity(this.owner.activity.getIntent());
    }
}
