/*
 * Dialog button handler whose only action is to cancel its dialog; the PendaftaranActivity handler
 * it stores plays no part in the click.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranDismissListener implements DialogInterface.OnClickListener {
    final PendaftaranActivity.PendaftaranDismissHandler owner;

    PendaftaranDismissListener(PendaftaranActivity.PendaftaranDismissHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
