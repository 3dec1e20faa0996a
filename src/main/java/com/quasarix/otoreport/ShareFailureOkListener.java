package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * OK button on the "cannot share the PDF" error; it only cancels the dialog.
 */
class ShareFailureOkListener implements DialogInterface.OnClickListener {

    final StrukSharePdfListener owner;

    ShareFailureOkListener(StrukSharePdfListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
