/*
 * Click handler that closes the transfer form. It shows the button row, hides the form layout and
 * resets the jumlah field to "0". GONE also removes the form from the layout, not just from view.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.otoreport.outletseger.R;

class TransferSaldoHideFormListener implements View.OnClickListener {
    final TransferSaldoActivity activity;

    TransferSaldoHideFormListener(TransferSaldoActivity transferSaldoActivity) {
        this.activity = transferSaldoActivity;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayout) this.activity.findViewById(R.id.layoutbutton)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.activity.findViewById(R.id.layoutform)).setVisibility(View.GONE);
        ((EditText) this.activity.findViewById(R.id.jumlah)).setText("0");
    }
}
