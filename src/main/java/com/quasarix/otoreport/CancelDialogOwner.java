/*
 * Builds the confirmation dialog from the intent's "poin" and "nama" extras. The object itself is
 * the positive-button listener, and DialogOwnerCancelListener, holding this owner, handles the
 * negative button. Agreeing starts a new DetailHadiah.DetailHadiahDialogHost on the activity.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.otoreport.outletseger.R;

/** DetailHadiah's redeem confirmation: Ya redeems the prize, Tidak only cancels. */
class CancelDialogOwner implements DialogInterface.OnClickListener {
    final DetailHadiah activity;

    CancelDialogOwner(DetailHadiah activity) {
        this.activity = activity;
    }

    void show() {
        new AlertDialog.Builder(activity).setTitle(R.string.konfirmasi)
                .setMessage(activity.getString(R.string.poin_yakin, activity.getIntent().getStringExtra("poin"), activity.getIntent().getStringExtra("nama")))
                .setPositiveButton(R.string.ya, this)
                .setNegativeButton(R.string.tidak, new DialogOwnerCancelListener(this)).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog before the task starts, so it cannot be tapped a second time.
        dialog.cancel();
        new DetailHadiah.DetailHadiahDialogHost(activity).execute();
    }
}
