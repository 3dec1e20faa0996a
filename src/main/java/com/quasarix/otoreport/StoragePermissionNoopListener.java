/*
 * Dialog button handler built with StrukMutasiPermissionListener whose click does nothing; the
 * AlertDialog dismisses itself on the button press.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StoragePermissionNoopListener implements DialogInterface.OnClickListener {
    final StrukMutasiPermissionListener listener;

    StoragePermissionNoopListener(StrukMutasiPermissionListener strukMutasiPermissionListener) {
        this.listener = strukMutasiPermissionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
