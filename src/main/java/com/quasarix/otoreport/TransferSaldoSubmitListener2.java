/*
 * Checks a transfer form before sending it. The member id and amount are read, with commas
 * stripped from the amount. Empty ids and empty, non-numeric or non-positive amounts get a toast,
 * and so does a member id equal to the logged-in user's cached "idmem". Anything else is passed to
 * the activity's NetAsync with its formView.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quasarix.otoreport.library.AppCacheHelper;
import com.otoreport.outletseger.R;

import java.util.HashMap;

class TransferSaldoSubmitListener2 implements View.OnClickListener {
    TransferSaldoLintasActivity activity;

    TransferSaldoSubmitListener2(TransferSaldoLintasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText edIdmember = (EditText) activity.findViewById(R.id.idmember);
        String idmember = edIdmember.getText().toString();

        EditText edJumlah = (EditText) activity.findViewById(R.id.jumlah);
        // Stripping commas lets grouped input through; for example, "1,500" becomes "1500" and
        // parses to 1500.
        String jumlahtrf = edJumlah.getText().toString().replaceAll(",","");

        activity.showAlert = true;

        // Non-digits or values over Integer.MAX_VALUE count as empty, and the empty checks come
        // first, so parseInt below only sees a whole number.
        try { Integer.parseInt(jumlahtrf); } catch (NumberFormatException e) { jumlahtrf = ""; }
        if(idmember.equals("") || jumlahtrf.equals("") || Integer.parseInt(jumlahtrf) <= 0){
            Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.semuawajibdiisi), Toast.LENGTH_SHORT).show();
        }
        else{

            AppCacheHelper cacheHelper = AppCacheHelper.getInstance(activity.getApplicationContext());

            HashMap<String,Object> tmpdata = new HashMap<String, Object>();

            // The comparison is on exact text, so an id with a leading space or leading zeros
            // counts as different from the cached one.
            if(!idmember.equals(cacheHelper.getUserDetails().get("idmem").toString())){
                activity.NetAsync(activity.formView);
            }
            else
                Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.tidakbolehtransfersendiri), Toast.LENGTH_SHORT).show();

        }
    }
}
