/*
 * Click handler that dismisses StrukTransaksi's current dialog, which must be non-null at click
 * time.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukCloseListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukCloseListener(StrukTransaksi struk) {
        activity = struk;
    }

    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
