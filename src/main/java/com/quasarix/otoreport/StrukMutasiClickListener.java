/*
 * Button handler that sets StrukMutasi.userRequested to true before calling saveStruk, so the flag
 * is already set when saving starts.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukMutasiClickListener implements View.OnClickListener {
    final StrukMutasi activity;

    StrukMutasiClickListener(StrukMutasi strukMutasi) {
        this.activity = strukMutasi;
    }

    @Override
    public void onClick(View view) {
        this.activity.userRequested = true;
        this.activity.saveStruk();
    }
}
