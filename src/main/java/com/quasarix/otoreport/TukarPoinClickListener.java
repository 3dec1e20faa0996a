/*
 * Asks the user to confirm a point exchange. showAlert is set, then a dialog with yes and no
 * buttons appears; yes is handled by TukarPoinConfirmListener and no by TukarPoinCancelListener,
 * and each gets this listener so it can reach the activity.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.view.View;

import com.otoreport.outletseger.R;

class TukarPoinClickListener implements View.OnClickListener {
    TukarPoinSaldoActivity activity;

    TukarPoinClickListener(TukarPoinSaldoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showAlert = true;
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.konfirmasi)
                .setMessage(R.string.andayakin)
                .setPositiveButton(R.string.ya, new TukarPoinConfirmListener(this)).setNegativeButton(R.string.tidak, new TukarPoinCancelListener(this)).show();

    }
}
