/*
 * Click handler that sets the activity's showAlert flag and then calls printStruk, in that order.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukPrintClickListener  implements View.OnClickListener {
    StrukTransaksi activity;

    StrukPrintClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAlert = true;
        activity.printStruk();
    }
}
