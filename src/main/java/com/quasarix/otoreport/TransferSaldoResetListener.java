package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.otoreport.outletseger.R;

/**
 * Reset button for TransferSaldoActivity.TransferSaldoDialogs: it cancels the dialog, sets the
 * jumlah field to "0" and starts TransferSaldoActivity again.
 */
final class TransferSaldoResetListener implements DialogInterface.OnClickListener {
    TransferSaldoResetListener(TransferSaldoActivity.TransferSaldoDialogs owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The lookup goes through the activity's current layout, so R.id.jumlah must be present
        // there or the result is null and setText throws.
        EditText jumlah = (EditText) owner.activity.findViewById(R.id.jumlah);
        jumlah.setText("0");
        Intent intent = new Intent(owner.activity.getApplicationContext(), TransferSaldoActivity.class);
        owner.activity.startActivity(intent);
    }

    private final TransferSaldoActivity.TransferSaldoDialogs owner;
}
