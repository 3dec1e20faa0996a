/*
 * Shares the PDF saved for StrukMutasi through the system chooser. The file is looked up as "M"
 * plus mutasiId plus ".pdf" inside pdfDirectory, so an id of 57 gives ".../M57.pdf". If that file
 * does not exist, the tap does nothing.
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

class StrukSharePdfListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukSharePdfListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    public void onClick(View view) {
        File pdfFile = new File(this.mutasi.pdfDirectory.getAbsolutePath() + "/M" + this.mutasi.mutasiId + ".pdf");
        if (pdfFile.exists()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.mutasi, "com.otoreport.outletseger", pdfFile);
                // The receiving app is granted read access to the URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Older releases accept a plain file URI.
                uri = Uri.fromFile(pdfFile);
            }

            intent.setType("application/pdf");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // If no app can take the share, ActivityNotFoundException leads to a failure dialog
            // rather than a crash.
            Intent chooser = Intent.createChooser(intent, "Share File");

            try {
                this.mutasi.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                (new AlertDialog.Builder(this.mutasi)).setTitle(R.string.gagal).setMessage(R.string.tidakbisasharepdf).setPositiveButton(R.string.ok, new ShareFailureOkListener(this)).show();
            }
        }

    }
}
