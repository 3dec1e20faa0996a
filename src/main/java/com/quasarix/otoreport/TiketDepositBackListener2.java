package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositBackListener2 implements DialogInterface.OnClickListener {
    TiketDepositActivity.TiketDepositHost listener;
    TiketDepositBackListener2(TiketDepositActivity.TiketDepositHost listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog, then starts TiketDepositActivity again from the host activity.
        dialog.cancel();
        Intent myIntent = new Intent(this.listener.activity.getApplicationContext(), TiketDepositActivity.class);
        this.listener.activity.startActivity(myIntent);
    }
}
