/*
 * Dialog button handler that cancels the dialog and then opens TiketDepositActivity again from the
 * host's activity, giving the user a fresh deposit-ticket screen.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositBackListener2 implements DialogInterface.OnClickListener {
    TiketDepositActivity.TiketDepositHost host;
    TiketDepositBackListener2(TiketDepositActivity.TiketDepositHost host) {
        this.host = host;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent myIntent = new Intent(this.host.activity.getApplicationContext(), TiketDepositActivity.class);
        this.host.activity.startActivity(myIntent);
    }
}
