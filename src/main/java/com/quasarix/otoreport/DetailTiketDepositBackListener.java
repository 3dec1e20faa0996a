/*
 * Makes a back button on DetailTiketDeposit act like the system Back key by calling the activity's
 * onBackPressed.
 */
package com.quasarix.otoreport;

import android.view.View;

class DetailTiketDepositBackListener implements View.OnClickListener {
    final DetailTiketDeposit deposit;

    DetailTiketDepositBackListener(DetailTiketDeposit deposit) {
        this.deposit = deposit;
    }

    public void onClick(View view) {
        this.deposit.onBackPressed();
    }
}
