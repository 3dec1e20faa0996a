/*
 * Click handler that dismisses the dialog held in StrukMutasi's dialog field, with no other change
 * to the screen.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukMutasiDismissSecondListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukMutasiDismissSecondListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    public void onClick(View view) {
        this.mutasi.dialog.dismiss();
    }
}
