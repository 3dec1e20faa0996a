/*
 * Button handler that sets StrukTransaksi2.userRequested to true and then calls saveStruk, so
 * saveStruk can already see the flag.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2ActionListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    StrukTransaksi2ActionListener(StrukTransaksi2 strukTransaksi2) {
        this.activity = strukTransaksi2;
    }

    @Override
    public void onClick(View view) {
        this.activity.userRequested = true;
        this.activity.saveStruk();
    }
}
