/*
 * View click handler that calls VerifikasiAkunActivity.onBackPressed, so a tap on its view acts
 * like the system back key.
 */
package com.quasarix.otoreport;

import android.view.View;

class VerifikasiBackClickListener implements View.OnClickListener {
    final VerifikasiAkunActivity activity;

    VerifikasiBackClickListener(VerifikasiAkunActivity verifikasiAkunActivity) {
        this.activity = verifikasiAkunActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
