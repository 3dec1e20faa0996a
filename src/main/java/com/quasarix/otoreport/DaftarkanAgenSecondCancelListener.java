/*
 * Dialog button listener that only cancels its dialog; the DaftarkanAgenMainHandler given to the
 * constructor is kept but not used when clicked.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DaftarkanAgenSecondCancelListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenMainHandler daftarkanAgenHolder;

    DaftarkanAgenSecondCancelListener(DaftarkanAgenActivity.DaftarkanAgenMainHandler daftarkanAgenMainHandler) {
        this.daftarkanAgenHolder = daftarkanAgenMainHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
