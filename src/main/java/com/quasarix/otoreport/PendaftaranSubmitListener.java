/*
 * Checks the registration form before sending it. Name, address and phone are read from their
 * fields; if any is empty, a toast asks for all fields. Otherwise the activity's NetAsync is
 * called with the clicked view.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class PendaftaranSubmitListener implements View.OnClickListener {
    PendaftaranActivity activity;
    PendaftaranSubmitListener(PendaftaranActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText nama = (EditText) activity.findViewById(R.id.daftarNama);
        EditText alamat = (EditText) activity.findViewById(R.id.daftarAlamat);
        EditText hp = (EditText) activity.findViewById(R.id.daftarHP);

        String daftarNama = nama.getText().toString();
        String daftarAlamat = alamat.getText().toString();
        String daftarHP = hp.getText().toString();
        // Only exact emptiness is checked, so a field holding just spaces passes and is sent.
        if(daftarNama.equals("") || daftarAlamat.equals("") || daftarHP.equals(""))
        {
            Toast.makeText(this.activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.semuawajibdiisi), Toast.LENGTH_SHORT).show();
        }
        else
        {

            this.activity.NetAsync(v);

        }
    }
}
