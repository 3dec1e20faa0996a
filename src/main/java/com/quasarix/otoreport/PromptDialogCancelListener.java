/*
 * Dialog button handler held for a PromptDialogListener. A click only cancels the dialog, firing
 * any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PromptDialogCancelListener implements DialogInterface.OnClickListener
{
    final PromptDialogListener owner;

    PromptDialogCancelListener(PromptDialogListener listener)
    {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
