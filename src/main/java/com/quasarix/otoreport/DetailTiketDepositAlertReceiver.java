/*
 * Shows broadcast alerts over DetailTiketDeposit. An intent whose action is the package name plus
 * ".updsts" and whose "act" extra is "alert" becomes an AlertDialog, titled with "judul" and
 * showing "pesan".
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DetailTiketDepositAlertReceiver extends BroadcastReceiver {
    final DetailTiketDeposit deposit;

    DetailTiketDepositAlertReceiver(DetailTiketDeposit deposit) {
        this.deposit = deposit;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(this.deposit.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // With the literal first, a missing "act" extra falls through without throwing.
            if ("alert".equals(act)) {
                String title = intent.getStringExtra("judul");
                String message = intent.getStringExtra("pesan");
                // Both extras must be present; if either is missing, nothing is shown.
                if (title != null && message != null) {
                    (new AlertDialog.Builder(this.deposit)).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new DetailTiketDepositAlertListener(this)).show();
                }
            }
        }

    }
}
