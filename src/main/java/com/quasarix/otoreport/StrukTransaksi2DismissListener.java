/*
 * Click handler that dismisses the current dialog of StrukTransaksi2; that field must be set
 * before any click.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2DismissListener implements View.OnClickListener {

    final StrukTransaksi2 activity;

    StrukTransaksi2DismissListener(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
