/*
 * Opens the saved mutation receipt PDF from the activity's download directory through a system
 * chooser. If the file is absent, the click does nothing. If no installed app can view PDFs, an
 * error dialog is shown instead.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.otoreport.outletseger.R;

import java.io.File;

class StrukMutasiOpenFileListener implements View.OnClickListener {

    final StrukMutasi activity;

    StrukMutasiOpenFileListener(StrukMutasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // For example, mutasiId 42 gives <downloadDir>/M42.pdf.
        File file = new File(activity.downloadDir.getAbsolutePath() + "/M"+activity.mutasiId + ".pdf");

        if( file.exists() ){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Create URI
            Uri uri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.otoreport.outletseger", file);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, "application/pdf");
            Intent chooser = Intent.createChooser(intent, "Open File");
            try
            {
                activity.startActivity(chooser);
            }
            catch (ActivityNotFoundException e)
            {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.gagal)
                        .setMessage(R.string.tidakadapdfreader)
                        .setPositiveButton(R.string.ok, new StrukMutasiFileErrorListener(this))
                        .show();
            }
        }

    }

}
