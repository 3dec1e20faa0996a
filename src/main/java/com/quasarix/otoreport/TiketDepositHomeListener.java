package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositHomeListener implements DialogInterface.OnClickListener {
    TiketDepositActivity.DepositResultHost listener;
    TiketDepositHomeListener(TiketDepositActivity.DepositResultHost c) {
        this.listener = c;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the result dialog, then starts MainActivity from the host activity.
        dialog.cancel();
        Intent myIntent = new Intent(this.listener.activity.getApplicationContext(), MainActivity.class);
        this.listener.activity.startActivity(myIntent);
    }
}
