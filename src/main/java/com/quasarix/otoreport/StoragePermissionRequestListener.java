package com.quasarix.otoreport;

import android.content.DialogInterface;

class StoragePermissionRequestListener implements DialogInterface.OnClickListener {
    final StrukMutasiPermissionListener listener;

    StoragePermissionRequestListener(StrukMutasiPermissionListener strukMutasiPermissionListener) {
        this.listener = strukMutasiPermissionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // WRITE_EXTERNAL_STORAGE and code 1 are passed to b_2.a.
        androidx.core.app.b_2.a(this.listener.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
