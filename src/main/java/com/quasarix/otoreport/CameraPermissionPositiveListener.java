/*
 * Acts as the OK button of the camera rationale dialog: it dismisses the dialog, then asks the
 * system for CAMERA with request code 1 on the VerifikasiAkunActivity held by the stored click
 * listener.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class CameraPermissionPositiveListener implements DialogInterface.OnClickListener {
    final CameraPermissionClickListener listener;

    CameraPermissionPositiveListener(CameraPermissionClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(this.listener.activity, new String[]{"android.permission.CAMERA"}, 1);
    }
}
