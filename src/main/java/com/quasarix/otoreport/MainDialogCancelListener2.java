/*
 * Cancel button handler for the dialog shown by MainConfirmClickListener. It only cancels that
 * dialog, which fires any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainDialogCancelListener2 implements DialogInterface.OnClickListener
{
    final MainConfirmClickListener owner;

    MainDialogCancelListener2(MainConfirmClickListener mainconfirmclicklistener)
    {
        this.owner = mainconfirmclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
