/*
 * Dialog button handler that only cancels its dialog; StrukPdfOpenClickListener uses it for the OK
 * button of its alert shown when no PDF viewer is found.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PdfOpenCancelListener implements DialogInterface.OnClickListener {
    final StrukPdfOpenClickListener owner;

    PdfOpenCancelListener(StrukPdfOpenClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
