package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button for PriceListActivity.PriceListMenu that cancels the dialog and opens MainActivity
 * with no extras, unlike the logout button, which sets "logout".
 */
final class PriceListHomeListener implements DialogInterface.OnClickListener {
    PriceListHomeListener(PriceListActivity.PriceListMenu owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent2 = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(intent2);
    }

    private final PriceListActivity.PriceListMenu owner;
}
