/*
 * Click handler on the balance-transfer screen that starts MainActivity using the application
 * context. It passes no extras or flags and does not finish TransferSaldoActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class TransferSaldoBackToMainListener implements View.OnClickListener {
    private final TransferSaldoActivity activity;

    TransferSaldoBackToMainListener(final TransferSaldoActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        final Intent nextPage = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        this.activity.startActivity(nextPage);
    }
}
