/*
 * Button handler for a dialog raised by VerifikasiAkun2Activity's UploadFotoTask. A press only
 * cancels that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class VerifikasiCancelListener implements DialogInterface.OnClickListener {
    private final VerifikasiAkun2Activity.UploadFotoTask owner;

    VerifikasiCancelListener(final VerifikasiAkun2Activity.UploadFotoTask parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
