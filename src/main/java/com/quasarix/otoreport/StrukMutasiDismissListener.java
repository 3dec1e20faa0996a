/*
 * Its role depends on the constructor. As a View listener it dismisses mutasi's dialog, which
 * needs the StrukMutasi constructor. As a dialog button listener it cancels the clicked dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.view.View;

class StrukMutasiDismissListener implements DialogInterface.OnClickListener, View.OnClickListener {
    StrukMutasiCloseListener owner;
    StrukMutasi mutasi;

    StrukMutasiDismissListener(StrukMutasiCloseListener owner) {
        this.owner = owner;
    }

    StrukMutasiDismissListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    public void onClick(View view) {
        this.mutasi.dialog.dismiss();
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
