/*
 * Close button of StrukMutasi's dialog. It cancels the dialog, closes the activity's pdfDescriptor
 * if one is open, and shows the layoutactionfile layout again.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.outletseger.R;

import java.io.IOException;

class StrukMutasiCloseListener implements DialogInterface.OnClickListener {
    final StrukMutasi.StrukMutasiDialog owner;

    StrukMutasiCloseListener(StrukMutasi.StrukMutasiDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // A null descriptor is skipped, and a failing close is only printed, so the layout below
        // is still shown.
        if (this.owner.activity.pdfDescriptor != null) {
            try {
                this.owner.activity.pdfDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        LinearLayout actionLayout = (LinearLayout) this.owner.activity.findViewById(R.id.layoutactionfile);
        actionLayout.setVisibility(View.VISIBLE);
    }
}
