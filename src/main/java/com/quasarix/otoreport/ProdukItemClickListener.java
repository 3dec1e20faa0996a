/*
 * Handles a tap on a product row in PilihProdukActivity by reading hidden values from the row's
 * views. If the status equals the "open" string, it opens QtyActivity, EndUserActivity or
 * IsiPulsaGo. It passes the screen's destination, type, title, input hints and the product JSON.
 * Otherwise it shows the status text as a toast.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.outletseger.R;

import org.json.JSONObject;

class ProdukItemClickListener implements AdapterView.OnItemClickListener {
    final PilihProdukActivity activity;
    /**
     * JSON passed on unchanged as the "output" extra.
     */
    final JSONObject data;
    ProdukItemClickListener(PilihProdukActivity activity,JSONObject  data) {
        this.activity =  activity;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the row's TextViews, so every row layout must contain these ids.
        String iddata = ((TextView) view.findViewById(R.id.iddata)).getText().toString();
        String enduser = ((TextView) view.findViewById(R.id.enduser)).getText().toString();
        String qty = ((TextView) view.findViewById(R.id.qty)).getText().toString();
        String status = ((TextView) view.findViewById(R.id.status)).getText().toString();
        Intent k;
        // The status is compared with a localized string; any other status shows its own text
        // instead of navigating.
        if(status.equals(activity.getApplicationContext().getString(R.string.open))) {
            // qty "1" takes priority over enduser, so a row with both flags set goes to
            // QtyActivity.
            if(qty.equals("1")){
                k = new Intent(activity.getApplicationContext(), QtyActivity.class);
            } else {
                if(enduser.equals("1")){
                    k = new Intent(activity.getApplicationContext(), EndUserActivity.class);
                } else {
                    k = new Intent(activity.getApplicationContext(), IsiPulsaGo.class);
                }
            }
            k.putExtra("", iddata);
            k.putExtra("tujuan",activity.tujuan);
            k.putExtra("jenis",activity.jenis);
            k.putExtra("title",activity.title);
            k.putExtra("descnotujuan",activity.descNoTujuan);
            k.putExtra("styleinput",activity.styleInput);
            k.putExtra("output",data.toString());
            // enduser is forwarded only when qty or enduser is "1"; for example, qty "0" with
            // enduser "0" sends "".
            k.putExtra("enduser",(qty.equals("1") || enduser.equals("1")) ? enduser : "");
            // The "qty" extra is always sent empty from here.
            k.putExtra("qty","");
            activity.startActivity(k);
        } else {
            Toast.makeText(activity.getApplicationContext(), status, Toast.LENGTH_SHORT).show();
        }

    }
}
