/*
 * On click, shows a confirmation dialog with the stored message. Its cancel button only cancels
 * the dialog through MainDialogCancelListener2, and OK hands off to MainRestartDialogListener for
 * the same MainActivity.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.view.View;

import com.otoreport.outletseger.R;

class MainConfirmClickListener implements View.OnClickListener
{
    final MainActivity activity;
    final String message;
    final String extraOne;
    final String extraTwo;

    MainConfirmClickListener(MainActivity mainactivity, String pesan, String value, String id)
    {
        this.activity = mainactivity;
        this.message = pesan;
        this.extraOne = value;
        this.extraTwo = id;
    }

    /**
     * Each click builds a new dialog. The cancel label comes from R.string.cancel, while OK is a
     * fixed literal.
     */
    public void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setMessage(message).setNegativeButton(activity.getApplicationContext().getString(R.string.cancel), new MainDialogCancelListener2(this)).setPositiveButton("OK", new MainRestartDialogListener(activity)).show();
    }
}
