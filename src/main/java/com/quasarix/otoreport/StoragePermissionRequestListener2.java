/*
 * Positive-button listener for the storage prompt from StrukTransaksiSaveClickListener that asks
 * the system for WRITE_EXTERNAL_STORAGE on behalf of the listener's owner activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class StoragePermissionRequestListener2 implements DialogInterface.OnClickListener {
    final StrukTransaksiSaveClickListener storageHolder;

    StoragePermissionRequestListener2(StrukTransaksiSaveClickListener strukTransaksiSaveClickListener) {
        this.storageHolder = strukTransaksiSaveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 1 is what the owner's permission result callback receives for this request.
        ActivityCompat.requestPermissions(this.storageHolder.owner, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
