/*
 * Dialog button handler for the PilihProdukActivity dialog host. It cancels the dialog and starts
 * MainActivity with a plain intent, with no extras or flags.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PilihProdukHomeListener implements DialogInterface.OnClickListener {
    final PilihProdukActivity.PilihProdukDialogHost host;

    PilihProdukHomeListener(PilihProdukActivity.PilihProdukDialogHost pilihProdukDialogHost) {
        this.host = pilihProdukDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.host.activity.startActivity(new Intent(this.host.activity.getApplicationContext(), MainActivity.class));
    }
}
