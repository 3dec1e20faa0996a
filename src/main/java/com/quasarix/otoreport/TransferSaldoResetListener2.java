/*
 * Resets the cross-transfer screen: the button row is shown again, the input form is hidden and
 * the amount field is set back to "0".
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.otoreport.outletseger.R;

class TransferSaldoResetListener2 implements View.OnClickListener {
    TransferSaldoLintasActivity activity;

    TransferSaldoResetListener2(TransferSaldoLintasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinearLayout btnlayout = (LinearLayout) activity.findViewById(R.id.layoutbutton);
        btnlayout.setVisibility(View.VISIBLE);

        LinearLayout layforminput = (LinearLayout) activity.findViewById(R.id.layoutform);
        // GONE rather than INVISIBLE, so the hidden form takes no space and the button row fills
        // the layout.
        layforminput.setVisibility(View.GONE);

        EditText jumlahtrf = (EditText) activity.findViewById(R.id.jumlah);
        jumlahtrf.setText("0");
    }
}
