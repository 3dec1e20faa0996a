/*
 * Shows one news item from the list row map in the "data" extra. The judul value becomes both the
 * screen title and the first text view, followed by tanggal and isi, and the back button gets its
 * listener.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

import java.util.HashMap;

/** One news item (the "data" extra: the list's row map): title, date and text; back closes it. */
public class DetailNews extends AppCompatActivity {
    /**
     * ServerAlertReceiver is built with false here, as on the other plain list screens in this
     * package.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailnews);
        HashMap<?, ?> data = (HashMap<?, ?>) getIntent().getSerializableExtra("data");
        // A missing extra becomes an empty map, so the lookups below return null instead of
        // throwing on a null map.
        if (data == null) data = new HashMap<String, String>();
        setTitle(String.valueOf(data.get("judul")));
        ((TextView) findViewById(R.id.judul)).setText((CharSequence) data.get("judul"));
        ((TextView) findViewById(R.id.tanggal)).setText((CharSequence) data.get("tanggal"));
        ((TextView) findViewById(R.id.isi)).setText((CharSequence) data.get("isi"));
        findViewById(R.id.btnback).setOnClickListener(new DetailNewsBackClickListener(this));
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
