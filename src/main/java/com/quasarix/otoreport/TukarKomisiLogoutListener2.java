/*
 * Dialog button handler that cancels the dialog and opens MainActivity with the "logout" extra set
 * to true, using the activity from TukarKomisiCallbacks; the current activity is not finished
 * here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TukarKomisiLogoutListener2 implements DialogInterface.OnClickListener {

    final TukarKomisiActivity.TukarKomisiCallbacks owner;

    TukarKomisiLogoutListener2(TukarKomisiActivity.TukarKomisiCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent logoutIntent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        logoutIntent.putExtra("logout", true);
        owner.activity.startActivity(logoutIntent);
    }
}
