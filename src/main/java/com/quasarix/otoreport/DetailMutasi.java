/*
 * Displays one balance mutation passed as the serialized "data" map, one key per TextView, and
 * wires the back button; the alert receiver is paired in onResume and onPause.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;

import java.util.HashMap;

/** One mutation's fields (the "data" row HistoryMutasiActivity hands over) with a back button. */
public class DetailMutasi extends AppCompatActivity {
    DetailMutasiAlertReceiver receiver = new DetailMutasiAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailmutasi);
        setTitle(R.string.hist_detail);
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        Global global = new Global(this);
        // keys and ids are parallel: entry i of keys fills view ids[i], so both arrays must keep
        // the same length and order.
        String[] keys = {"idmutasi", "tanggal", "jenis", "jumlah", "saldoawal", "saldoakhir", "keterangan"};
        int[] ids = {R.id.idmutasi, R.id.tanggal, R.id.jenis, R.id.jumlah, R.id.saldoawal, R.id.saldoakhir, R.id.keterangan};
        for (int i = 0; i < keys.length; i++) {
            // Indices 3 to 5 (jumlah, saldoawal, saldoakhir) go through Global.formatNumber. For
            // example, i = 4 reads "saldoawal" and shows it formatted in R.id.saldoawal, while the
            // other four values are shown as sent.
            String value = data.get(keys[i]);
            ((TextView) findViewById(ids[i])).setText(i >= 3 && i <= 5 ? global.formatNumber(value) : value);
        }
        findViewById(R.id.back).setOnClickListener(new DetailMutasiBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }
}
