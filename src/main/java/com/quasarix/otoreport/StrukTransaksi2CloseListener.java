/*
 * Click handler that dismisses the dialog held in the dialog field of StrukTransaksi2.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2CloseListener implements View.OnClickListener {

    final StrukTransaksi2 activity;

    StrukTransaksi2CloseListener(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
