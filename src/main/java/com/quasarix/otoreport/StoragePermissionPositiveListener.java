package com.quasarix.otoreport;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * OK button of the storage rationale dialog: dismisses it and asks for WRITE_EXTERNAL_STORAGE with
 * code 2, as the direct request in CameraPermissionClickListener does.
 */
class StoragePermissionPositiveListener implements DialogInterface.OnClickListener {
    final CameraPermissionClickListener listener;

    StoragePermissionPositiveListener(CameraPermissionClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(this.listener.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
    }
}
