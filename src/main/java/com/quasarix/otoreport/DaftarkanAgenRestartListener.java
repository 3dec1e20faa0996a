/*
 * Dialog button handler that reopens DaftarkanAgenActivity as a new instance: it cancels the
 * dialog, starts the new instance, then finishes the current one.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class DaftarkanAgenRestartListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenActivity.DaftarkanAgenDialogHandler owner;

    DaftarkanAgenRestartListener(DaftarkanAgenActivity.DaftarkanAgenDialogHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), DaftarkanAgenActivity.class);
        this.owner.activity.startActivity(intent);
        // Finishing after the start keeps the old instance off the back stack.
        this.owner.activity.finish();
    }
}
