/*
 * Dialog button handler for VerifikasiAkunActivity that dismisses the dialog and then requests
 * camera permission with request code 1; the answer arrives through the activity's permission
 * result callback.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class VerifikasiCameraPermissionListener implements DialogInterface.OnClickListener {

    final VerifikasiAkunActivity activity;

    VerifikasiCameraPermissionListener(VerifikasiAkunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // Request CAMERA permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

}
