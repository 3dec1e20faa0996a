/*
 * Dialog button handler that cancels its own dialog for any button; cancel also runs the dialog's
 * cancel listener, if one is set.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranDismissListener2 implements DialogInterface.OnClickListener {
    final PendaftaranActivity.PendaftaranDismissHandler owner;

    PendaftaranDismissListener2(PendaftaranActivity.PendaftaranDismissHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
