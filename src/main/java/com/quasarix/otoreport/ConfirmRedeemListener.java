/*
 * Click handler that asks the user to confirm a commission redemption. Yes starts the activity's
 * RedeemTask, and no only closes the dialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.otoreport.outletseger.R;

class ConfirmRedeemListener implements View.OnClickListener {
    final TukarKomisiActivity activity;

    ConfirmRedeemListener(TukarKomisiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Set before the dialog appears, so the activity can see that confirmation was shown even
        // if the user declines.
        activity.confirmShown=true;
        // Final copy so the anonymous yes listener can reach the activity.
        final TukarKomisiActivity app = activity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.konfirmasi)
                .setMessage(R.string.andayakin)
                .setPositiveButton(R.string.ya, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // RedeemTask is an inner class of TukarKomisiActivity, so it needs an
                        // enclosing instance through app.new. It starts only after the dialog is
                        // cancelled.
                        app.new RedeemTask(app).execute();

                    }
                })
                .setNegativeButton(R.string.tidak, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
