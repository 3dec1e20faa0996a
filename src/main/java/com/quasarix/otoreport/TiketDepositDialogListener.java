package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Click handler for a view inside the given AlertDialog: it dismisses that dialog and starts
 * TiketDepositActivity again without finishing the current one.
 */
final class TiketDepositDialogListener implements View.OnClickListener {
    TiketDepositDialogListener(TiketDepositActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    public void onClick(View view) {
        // The dialog is passed in at construction because a View.OnClickListener receives no
        // DialogInterface to cancel.
        this.alertDialog.dismiss();
        Intent intent = new Intent(activity.getApplicationContext(), TiketDepositActivity.class);
        activity.startActivity(intent);
    }

    private final TiketDepositActivity activity;
    private final AlertDialog        alertDialog;
}
