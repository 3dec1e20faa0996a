/*
 * Click handler that turns on the activity's showAlert flag before asking it to print the receipt
 * through cetakStruk.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukCetakClickListener  implements View.OnClickListener {
    StrukTransaksi activity;

    StrukCetakClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showAlert = true;
        this.activity.cetakStruk();
    }
}
