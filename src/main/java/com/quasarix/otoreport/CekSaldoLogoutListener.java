/*
 * Dialog button handler that cancels its dialog, then starts MainActivity with the boolean extra
 * "logout" set to true, launching from the activity held by the handler it was built with.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class CekSaldoLogoutListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity.CekSaldoLogoutHandler owner;

    CekSaldoLogoutListener(CekSaldoActivity.CekSaldoLogoutHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        this.owner.activity.startActivity(intent);
    }
}
