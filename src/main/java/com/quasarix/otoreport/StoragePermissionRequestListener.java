/*
 * Dialog button handler built with StrukMutasiPermissionListener. It asks the system for the
 * storage write permission on that listener's activity, and the answer arrives asynchronously in
 * the activity's permission-result callback.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StoragePermissionRequestListener implements DialogInterface.OnClickListener {
    final StrukMutasiPermissionListener listener;

    StoragePermissionRequestListener(StrukMutasiPermissionListener strukMutasiPermissionListener) {
        this.listener = strukMutasiPermissionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // WRITE_EXTERNAL_STORAGE and code 1 are passed to ActivityCompat.requestPermissions.
        androidx.core.app.ActivityCompat.requestPermissions(this.listener.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
