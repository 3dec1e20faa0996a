/*
 * Dialog button that cancels its dialog and starts MainActivity from the TiketDepositHost's
 * activity, marking the intent as a logout.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositLogoutListener implements DialogInterface.OnClickListener {
    final TiketDepositActivity.TiketDepositHost tiketDepositHolder;

    TiketDepositLogoutListener(TiketDepositActivity.TiketDepositHost tiketDepositHost) {
        this.tiketDepositHolder = tiketDepositHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.tiketDepositHolder.activity.getApplicationContext(), MainActivity.class);
        // MainActivity can read this logout flag as true; HistoryTrxLogoutListener2 starts the
        // same activity without it.
        intent.putExtra("logout", true);
        this.tiketDepositHolder.activity.startActivity(intent);
    }
}
