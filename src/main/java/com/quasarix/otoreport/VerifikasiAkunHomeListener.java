/*
 * Cancels the dialog and starts MainActivity, with no extras or flags, from the activity held by
 * VerifikasiAkunActivity.VerifikasiTask. VerifikasiAkunActivity is not finished here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class VerifikasiAkunHomeListener implements DialogInterface.OnClickListener
{
    final VerifikasiAkunActivity.VerifikasiTask owner;

    VerifikasiAkunHomeListener(VerifikasiAkunActivity.VerifikasiTask task)
    {
        this.owner = task;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(intent);
    }
}
