/*
 * Moves on from QtyActivity once a quantity has been typed. It opens EndUserActivity when
 * endUserFlag is "1" and IsiPulsaGo otherwise, forwarding the quantity with the activity's
 * transaction fields. An empty field only shows the semuawajibdiisi toast.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class QtyNextClickListener implements View.OnClickListener {
    final QtyActivity activity;

    QtyNextClickListener(QtyActivity qtyActivity) {
        activity = qtyActivity;
    }

    public void onClick(View v) {
        // The text is forwarded unchanged as the qty string; it is neither parsed nor stripped
        // here.
        String s = ((EditText) activity.findViewById(R.id.jumlah)).getText().toString();
        if (!s.equals("")) {
            Intent intent;
            // endUserFlag must not be null, since equals is called on it directly.
            if (activity.endUserFlag.equals("1")) {
                intent = new Intent(activity.getApplicationContext(), EndUserActivity.class);
            } else {
                intent = new Intent(activity.getApplicationContext(), IsiPulsaGo.class);
            }
            intent.putExtra("id", activity.id);
            intent.putExtra("qty", s);
            intent.putExtra("tujuan", activity.tujuan);
            intent.putExtra("jenis", activity.jenis);
            intent.putExtra("title", activity.title);
            intent.putExtra("descnotujuan", activity.descNoTujuan);
            intent.putExtra("styleinput", activity.styleInput);
            intent.putExtra("output", activity.output);
            // enduser is always sent as an empty string from here, whichever screen is opened.
            intent.putExtra("enduser", "");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        }
    }
}
