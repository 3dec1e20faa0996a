/*
 * Dialog button handler held by MainActivity that cancels the dialog it is attached to, whichever
 * button index arrives.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
