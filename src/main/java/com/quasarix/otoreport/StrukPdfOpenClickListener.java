/*
 * Click handler on StrukTransaksi that opens the file T<trxId>.pdf from strukDir in a viewer the
 * user picks. If the file does not exist, the click does nothing. If starting the chooser throws
 * ActivityNotFoundException, an alert with a single OK button is shown.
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

class StrukPdfOpenClickListener implements View.OnClickListener {
    final StrukTransaksi owner;

    StrukPdfOpenClickListener(StrukTransaksi transaksi) {
        this.owner = transaksi;
    }

    @Override
    public void onClick(View view) {
        // For example, trxId 123 gives <strukDir>/T123.pdf.
        File file = new File(this.owner.strukDir.getAbsolutePath() + "/T" + this.owner.trxId + ".pdf");
        if(file.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.owner, "com.otoreport.outletseger", file);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // The viewer may read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, "application/pdf");
            // Wrapping in a chooser lets the user pick a viewer each time instead of a remembered
            // default.
            Intent chooser = Intent.createChooser(intent, "Open File");

            try {
                this.owner.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                (new AlertDialog.Builder(this.owner)).setTitle(R.string.gagal).setMessage(R.string.tidakadapdfreader).setPositiveButton(R.string.ok, new PdfOpenCancelListener(this)).show();
            }

        }
    }
}
