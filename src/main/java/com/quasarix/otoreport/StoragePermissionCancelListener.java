/*
 * Negative-button listener for the storage permission prompt from StrukTransaksiSaveClickListener;
 * the click does nothing itself, and the dialog is closed by the default button handling.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StoragePermissionCancelListener implements DialogInterface.OnClickListener {
    final StrukTransaksiSaveClickListener saveClickListener;

    StoragePermissionCancelListener(StrukTransaksiSaveClickListener strukTransaksiSaveClickListener) {
        this.saveClickListener = strukTransaksiSaveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
