package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Logout button for TukarKomisiActivity.TukarKomisiDialog: it cancels the dialog and starts
 * MainActivity with the boolean extra "logout" true, as the Cso and PriceList logout buttons do.
 */
final class TukarKomisiLogoutListener3 implements DialogInterface.OnClickListener {
    TukarKomisiLogoutListener3(TukarKomisiActivity.TukarKomisiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        owner.activity.startActivity(intent);
    }

    private final TukarKomisiActivity.TukarKomisiDialog owner;
}
