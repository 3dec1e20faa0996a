/*
 * Dialog button handler that cancels the dialog and returns to MainActivity through the owning
 * handler's activity; unlike DaftarkanAgenLogoutListener, it adds no "logout" extra.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class ListDownlineBackListener implements DialogInterface.OnClickListener {
    final ListDownlineActivity.ListDownlineLogoutHandler owner;

    ListDownlineBackListener(ListDownlineActivity.ListDownlineLogoutHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
