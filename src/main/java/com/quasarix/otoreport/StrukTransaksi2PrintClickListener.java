/*
 * Button handler that sets StrukTransaksi2.userRequested to true, then calls shareStruk, in that
 * order, on the same activity.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2PrintClickListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    StrukTransaksi2PrintClickListener(StrukTransaksi2 strukTransaksi2) {
        this.activity = strukTransaksi2;
    }

    @Override
    public void onClick(View view) {
        this.activity.userRequested = true;
        this.activity.shareStruk();
    }
}
