/*
 * Dialog button handler for the product-selection screen that cancels the dialog and then starts
 * MainActivity. It adds no extras or flags, and it reaches the activity through the
 * ProdukDialogHost's activity field.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PilihProdukCancelListener implements DialogInterface.OnClickListener {
    private final PilihProdukActivity.ProdukDialogHost owner;

    PilihProdukCancelListener(final PilihProdukActivity.ProdukDialogHost parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        final Intent nextPage = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(nextPage);
    }
}
