/*
 * Dialog button handler that cancels the dialog, then starts MainActivity from the owning
 * handler's activity with the boolean extra "logout" set to true.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class DaftarkanAgenLogoutListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenLogoutHandler owner;

    DaftarkanAgenLogoutListener(DaftarkanAgenActivity.DaftarkanAgenLogoutHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        // This extra is the only difference from ListDownlineBackListener and the two
        // TransferSaldoLintas listeners, which start MainActivity the same way.
        intent.putExtra("logout", true);
        this.owner.activity.startActivity(intent);
    }
}
