/*
 * Dialog button handler for the PilihProdukActivity dialog host. It cancels the dialog, then
 * starts MainActivity with the boolean extra logout set to true; apart from that extra, it matches
 * the home handler.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PilihProdukLogoutListener implements DialogInterface.OnClickListener {
    final PilihProdukActivity.PilihProdukDialogHost host;

    PilihProdukLogoutListener(PilihProdukActivity.PilihProdukDialogHost pilihProdukDialogHost) {
        this.host = pilihProdukDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(this.host.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        this.host.activity.startActivity(intent);
    }
}
