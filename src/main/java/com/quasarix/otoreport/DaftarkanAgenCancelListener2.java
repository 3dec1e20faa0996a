/*
 * Dialog button listener that only cancels its dialog; the DaftarkanAgenHostA passed in is stored
 * but not read by the click.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DaftarkanAgenCancelListener2 implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenHostA daftarkanAgenHolder;

    DaftarkanAgenCancelListener2(DaftarkanAgenActivity.DaftarkanAgenHostA daftarkanAgenHostA) {
        this.daftarkanAgenHolder = daftarkanAgenHostA;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
