/*
 * Button handler for the deposit result dialog: it cancels the dialog and starts MainActivity from
 * the DepositResultHost's activity, returning the user to the main screen.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositHomeListener implements DialogInterface.OnClickListener {
    TiketDepositActivity.DepositResultHost host;
    TiketDepositHomeListener(TiketDepositActivity.DepositResultHost host) {
        this.host = host;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent myIntent = new Intent(this.host.activity.getApplicationContext(), MainActivity.class);
        this.host.activity.startActivity(myIntent);
    }
}
