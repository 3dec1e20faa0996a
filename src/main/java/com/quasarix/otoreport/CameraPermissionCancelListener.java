/*
 * Closes the no-camera dialog that CameraPermissionClickListener shows by cancelling it;
 * cancelling also fires any cancel listener set on that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CameraPermissionCancelListener implements DialogInterface.OnClickListener {
    final CameraPermissionClickListener permissionListener;

    CameraPermissionCancelListener(CameraPermissionClickListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
