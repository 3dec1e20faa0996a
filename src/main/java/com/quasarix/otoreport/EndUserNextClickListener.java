/*
 * On the next button, reads the end-user destination typed into the tujuanenduser field and starts
 * IsiPulsaGo. The activity's id, tujuan, jenis, title, descNoTujuan, styleInput, qty and output
 * fields are forwarded with it as extras.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.otoreport.outletseger.R;

class EndUserNextClickListener implements View.OnClickListener {
    EndUserActivity activity;

    EndUserNextClickListener(EndUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText edTujuanEnduser = (EditText) activity.findViewById(R.id.tujuanenduser);
        // The text is forwarded as typed; an empty field still starts the next screen, with an
        // empty "enduser" extra.
        String tujuanenduser = edTujuanEnduser.getText().toString();

        Intent targetalamat = new Intent(this.activity.getApplicationContext(), IsiPulsaGo.class);

        // Extra keys are lowercase forms of the field names (descNoTujuan becomes "descnotujuan",
        // styleInput becomes "styleinput"), and the receiving screen has to read these exact keys.
        targetalamat.putExtra("id", this.activity.id);
        targetalamat.putExtra("tujuan", this.activity.tujuan);
        targetalamat.putExtra("jenis", this.activity.jenis);
        targetalamat.putExtra("title", this.activity.title);
        targetalamat.putExtra("descnotujuan", this.activity.descNoTujuan);
        targetalamat.putExtra("styleinput", this.activity.styleInput);
        targetalamat.putExtra("qty", this.activity.qty);
        targetalamat.putExtra("enduser", tujuanenduser);
        targetalamat.putExtra("output", this.activity.output);

        this.activity.startActivity(targetalamat);
    }
}
