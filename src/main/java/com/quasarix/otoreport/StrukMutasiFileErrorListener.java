/*
 * OK-button handler for the no-PDF-reader error dialog that StrukMutasiOpenFileListener shows; it
 * only cancels that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukMutasiFileErrorListener implements DialogInterface.OnClickListener {

    final StrukMutasiOpenFileListener owner;

    StrukMutasiFileErrorListener(StrukMutasiOpenFileListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
