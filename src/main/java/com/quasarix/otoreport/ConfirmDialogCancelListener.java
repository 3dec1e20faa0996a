/*
 * Dialog button handler that only cancels the dialog that was clicked, which also fires any cancel
 * listener set on that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class ConfirmDialogCancelListener implements DialogInterface.OnClickListener
{
    final ConfirmDialogListener owner;

    ConfirmDialogCancelListener(ConfirmDialogListener listener)
    {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
