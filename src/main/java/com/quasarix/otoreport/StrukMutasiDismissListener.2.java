package com.quasarix.otoreport;

import android.view.View;

class StrukMutasiDismissListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukMutasiDismissListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    public void onClick(View view) {
        // Closes the receipt dialog held by StrukMutasi; the activity itself stays open.
        this.mutasi.dialog.dismiss();
    }
}
