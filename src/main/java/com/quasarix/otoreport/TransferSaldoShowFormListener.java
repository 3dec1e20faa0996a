/*
 * Click handler that opens the transfer form by hiding the layoutbutton row and showing
 * layoutform. Unlike the hide handler, it leaves the amount field unchanged.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.outletseger.R;

class TransferSaldoShowFormListener implements View.OnClickListener {
    final TransferSaldoActivity activity;

    TransferSaldoShowFormListener(TransferSaldoActivity transferSaldoActivity) {
        this.activity = transferSaldoActivity;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayout) this.activity.findViewById(R.id.layoutbutton)).setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.layoutform)).setVisibility(View.VISIBLE);
    }
}
