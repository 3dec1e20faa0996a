package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.outletseger.R;

import java.io.IOException;

/**
 * Close button for StrukMutasi.StrukMutasiDialog: it cancels the dialog, closes the activity's
 * printer connection if one exists, and makes the layoutactionfile panel visible again.
 */
final class StrukMutasiCloseListener2 implements DialogInterface.OnClickListener {
    StrukMutasiCloseListener2(StrukMutasi.StrukMutasiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // A close error is only printed, so the action panel is still restored even when closing
        // the connection fails.
        if (this.owner.activity.printerConnection != null) {
            try {
                this.owner.activity.printerConnection.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        LinearLayout layoutactionfile = (LinearLayout) this.owner.activity.findViewById(R.id.layoutactionfile);
        layoutactionfile.setVisibility(View.VISIBLE);
    }

    private final StrukMutasi.StrukMutasiDialog owner;
}
