/*
 * Save-button handler for the StrukMutasi receipt. If write-storage permission is not yet granted,
 * it requests it, first showing a rationale dialog when the system suggests one. It then either
 * downloads the PDF from the path already known, or marks a save as pending and prepares the file.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

class StrukMutasiPermissionListener implements View.OnClickListener {

    final StrukMutasi activity;

    StrukMutasiPermissionListener(StrukMutasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                new AlertDialog.Builder(activity)
                        .setTitle(activity.getApplicationContext().getString(R.string.permintaanijinsimpan))
                        .setMessage(activity.getApplicationContext().getString(R.string.ijinsimpan))
                        .setPositiveButton(android.R.string.ok, new StoragePermissionRequestListener(this))
                        .setNegativeButton(R.string.tolak, new StoragePermissionNoopListener(this))
                        .show();

            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }

        // This step runs on every click, whatever the permission outcome, because
        // requestPermissions returns at once and its answer arrives later through the activity's
        // result callback.
        if ( activity.pdfPath != null && !activity.pdfPath.equals("") ) {
            activity.new DownloadTask().execute( new String[0] );
        } else {
            activity.pendingSave = true;
            activity.prepareFile();
        }
    }

}
