/*
 * Submit handler for IsiPulsaGo that starts the network request only when both the destination
 * number and the product code are non-empty; otherwise it shows a short required-fields toast.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class IsiPulsaSubmitClickListener implements View.OnClickListener {

    final IsiPulsaGo activity;

    IsiPulsaSubmitClickListener(IsiPulsaGo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(  ! activity.nomorTujuan.equals("") && ! (activity.kodeProduk.equals("")) ) {
            activity.NetAsync(v);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        }
    }

}
