/*
 * Dialog button handler that cancels its dialog and opens MainActivity, without extras, from the
 * activity held by its main handler; the current activity is not finished.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class DaftarkanAgenMainListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenMainHandler owner;

    DaftarkanAgenMainListener(DaftarkanAgenActivity.DaftarkanAgenMainHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
