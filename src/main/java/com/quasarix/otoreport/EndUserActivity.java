/*
 * Collects the extras describing a product that needs a destination number and keeps them in
 * fields. It then hands control to EndUserNextClickListener on the next button and to
 * EndUserTouchListener on the root view. The receiver goes to GlobalVariables in onResume and back
 * in onPause.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * The end user's number (customer id, meter number...) of a product that asks for one; every extra
 * goes on to the payment step (EndUserNextClickListener).
 */
public class EndUserActivity extends AppCompatActivity {
    String id;
    String tujuan;
    String jenis;
    String title;
    String descNoTujuan;
    String styleInput;
    String output;
    String qty;
    final EndUserActivityUpdateReceiver receiver = new EndUserActivityUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enduseractivity);
        // ProdukItemClickListener sends the product id under an empty key (a hidden string).
        id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : getIntent().getStringExtra("");
        // Each of these is null when its extra is absent; nothing here fills in defaults.
        tujuan = getIntent().getStringExtra("tujuan");
        jenis = getIntent().getStringExtra("jenis");
        title = getIntent().getStringExtra("title");
        descNoTujuan = getIntent().getStringExtra("descnotujuan");
        styleInput = getIntent().getStringExtra("styleinput");
        output = getIntent().getStringExtra("output");
        qty = getIntent().getStringExtra("qty");
        // Without a title extra the screen keeps its default title.
        if (title != null) setTitle(title);
        findViewById(R.id.rootview).setOnTouchListener(new EndUserTouchListener(this));
        findViewById(R.id.btnnext).setOnClickListener(new EndUserNextClickListener(this));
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
