/*
 * Dialog button handler for the account-verification upload task. It cancels the dialog and opens
 * MainActivity with a boolean "logout" extra set to true, starting it from the task's activity
 * field.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class VerifikasiLogoutListener implements DialogInterface.OnClickListener {
    private final VerifikasiAkun2Activity.UploadFotoTask owner;

    VerifikasiLogoutListener(final VerifikasiAkun2Activity.UploadFotoTask parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        final Intent nextPage = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        nextPage.putExtra("logout", true);
        owner.activity.startActivity(nextPage);
    }
}
