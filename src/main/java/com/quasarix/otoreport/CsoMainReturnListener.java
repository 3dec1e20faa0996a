/*
 * Button handler for CsoActivity's main-return dialog. It cancels the dialog, then starts
 * MainActivity with a plain intent, through the activity that the owning dialog object holds.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class CsoMainReturnListener implements DialogInterface.OnClickListener {
    final CsoActivity.CsoMainReturnDialog owner;

    CsoMainReturnListener(CsoActivity.CsoMainReturnDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
