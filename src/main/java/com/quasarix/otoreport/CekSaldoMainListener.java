/*
 * Dialog button handler that cancels its dialog and starts MainActivity without extras, through
 * the handler's activity; that activity is not finished, so it stays on the back stack.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class CekSaldoMainListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity.CekSaldoLogoutHandler owner;

    CekSaldoMainListener(CekSaldoActivity.CekSaldoLogoutHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
