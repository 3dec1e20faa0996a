/*
 * Click handler that starts VerifikasiAkun2Activity's UploadFotoTask when the selected photo file
 * exists. Otherwise it shows a failure dialog saying the photo was not found, whose button only
 * cancels it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.otoreport.outletseger.R;

class UploadFotoClickListener implements View.OnClickListener {
    final VerifikasiAkun2Activity activity;

    UploadFotoClickListener(VerifikasiAkun2Activity activity) {
        this.activity =  activity;
    }

    public void onClick(View v) {
        // Existence is checked at click time, so a file removed after it was selected is caught
        // here; fotoFile must be non-null.
        if(activity.fotoFile.exists()) {
            // UploadFotoTask is an inner class, so it is created through activity.new.
            activity.new UploadFotoTask(activity).execute();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getApplicationContext().getString(R.string.gagal))
                    .setMessage(activity.getApplicationContext().getString(R.string.fototidakditemukan))
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }
}
