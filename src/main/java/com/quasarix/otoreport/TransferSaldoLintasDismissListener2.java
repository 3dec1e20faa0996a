/*
 * Cancels the clicked dialog and then starts MainActivity from the activity held by the logout
 * handler, with no extras, the same steps TransferSaldoLintasBackListener takes.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoLintasDismissListener2 implements DialogInterface.OnClickListener {
    final TransferSaldoLintasActivity.TransferSaldoLintasLogoutHandler owner;

    TransferSaldoLintasDismissListener2(TransferSaldoLintasActivity.TransferSaldoLintasLogoutHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
