/*
 * Dialog button that cancels its dialog and then starts MainActivity from the HistoryTrxHost's
 * activity. Unlike TiketDepositLogoutListener, it puts no logout extra on the intent.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class HistoryTrxLogoutListener2 implements DialogInterface.OnClickListener {
    final HistoryTrxActivity.HistoryTrxHost historyTrxHolder;

    HistoryTrxLogoutListener2(HistoryTrxActivity.HistoryTrxHost historyTrxHost) {
        this.historyTrxHolder = historyTrxHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The application context only builds the intent; the host activity launches it.
        Intent intent = new Intent(this.historyTrxHolder.activity.getApplicationContext(), MainActivity.class);
        this.historyTrxHolder.activity.startActivity(intent);
    }
}
