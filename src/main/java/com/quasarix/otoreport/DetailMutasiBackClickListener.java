/*
 * View click handler that routes a tap to DetailMutasi.onBackPressed, so it behaves like the
 * system back key.
 */
package com.quasarix.otoreport;

import android.view.View;

class DetailMutasiBackClickListener implements View.OnClickListener {
    final DetailMutasi activity;

    DetailMutasiBackClickListener(DetailMutasi detailMutasi) {
        this.activity = detailMutasi;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
