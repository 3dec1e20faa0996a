/*
 * Validates the balance-transfer form of TransferSaldoActivity and starts the network request when
 * the form passes. The member ID must be non-empty, and the amount must parse as a positive int
 * once commas are removed. The member ID must also differ from the logged-in member's "idmem" in
 * the cached session.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quasarix.otoreport.library.AppCacheHelper;
import com.otoreport.outletseger.R;

import java.util.HashMap;

class TransferSaldoSubmitListener implements View.OnClickListener {

    final TransferSaldoActivity activity;

    TransferSaldoSubmitListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Get evrything from inputs
        EditText idmemberInput  = (EditText) activity.findViewById(R.id.idmember);
        EditText amountInput   = (EditText) activity.findViewById(R.id.jumlah);

        String idmember = idmemberInput.getText().toString();
        // Commas are stripped as thousands separators; for example, "1,500,000" becomes "1500000".
        String jumlah   = amountInput.getText().toString().replaceAll(",","");

        // submitted is set before validation, so it is true even when the form is rejected.
        activity.submitted = true;

        // Non-digits or values over Integer.MAX_VALUE count as empty, so parseInt below only
        // sees a whole number.
        try { Integer.parseInt(jumlah); } catch (NumberFormatException e) { jumlah = ""; }
        if( idmember.equals("") || jumlah.equals("") || Integer.parseInt(jumlah) <= 0 ) {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            AppCacheHelper cacheHelper  = AppCacheHelper.getInstance(activity.getApplicationContext());
            HashMap<String, String> data= new HashMap<String, String>();
            data     = cacheHelper.getSession();
            // The session map must hold "idmem", or toString throws.
            if ( ! idmember.equals( data.get("idmem").toString() ) ) {
                activity.NetAsync(activity.rootView);
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.tidakbolehtransfersendiri, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
