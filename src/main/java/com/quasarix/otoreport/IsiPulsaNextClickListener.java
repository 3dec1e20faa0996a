/*
 * Next-button handler for IsiPulsaActivity. It checks the destination number typed in tujuankirim
 * and, if it passes, opens PilihProdukActivity carrying that number plus the activity's jenis,
 * title, descNoTujuan and styleInput.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class IsiPulsaNextClickListener implements View.OnClickListener {
    final IsiPulsaActivity activity;

    IsiPulsaNextClickListener(IsiPulsaActivity isiPulsaActivity) {
        this.activity = isiPulsaActivity;
    }

    @Override
    public void onClick(View view) {
        String tujuan = ((EditText) this.activity.findViewById(R.id.tujuankirim)).getText().toString();
        // Rejects input of four characters or fewer: "0812" (length 4) shows the toast, while
        // "08123" (length 5) passes. The length test alone already rejects an empty string.
        if (tujuan.equals("") || tujuan.length() <= 4) {
            Toast.makeText(this.activity.getApplicationContext(), R.string.plsisinotujuanpulsa, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this.activity.getApplicationContext(), PilihProdukActivity.class);
        intent.putExtra("tujuan", tujuan);
        intent.putExtra("jenis", this.activity.jenis);
        intent.putExtra("title", this.activity.title);
        intent.putExtra("descnotujuan", this.activity.descNoTujuan);
        intent.putExtra("styleinput", this.activity.styleInput);
        this.activity.startActivity(intent);
    }
}
