/*
 * Quantity step: onCreate copies the previous step's extras into fields, installs
 * QtyThousandsTextWatcher on the amount field and QtyNextClickListener on the next button, both of
 * which get this activity and read its fields. formatThousands is a static helper for grouping
 * digits.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * The amount of a product that asks for one (qty flag "1"), written with thousands commas; every
 * extra goes on to the end-user or payment step (QtyNextClickListener).
 */
public class QtyActivity extends AppCompatActivity {
    /**
     * logout false, so OK on an updsts alert only closes it; registered only while resumed.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    String id;
    String tujuan;
    String jenis;
    String title;
    String descNoTujuan;
    String styleInput;
    String output;
    String endUserFlag;
    EditText jumlahInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtyactivity);
        // ProdukItemClickListener sends the product id under an empty key (a hidden string).
        id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : getIntent().getStringExtra("");
        tujuan = getIntent().getStringExtra("tujuan");
        jenis = getIntent().getStringExtra("jenis");
        title = getIntent().getStringExtra("title");
        descNoTujuan = getIntent().getStringExtra("descnotujuan");
        styleInput = getIntent().getStringExtra("styleinput");
        output = getIntent().getStringExtra("output");
        // String.valueOf turns a missing extra into the text "null", so endUserFlag is never null
        // and can be compared without a null check.
        endUserFlag = String.valueOf(getIntent().getStringExtra("enduser"));
        if (title != null) setTitle(title);
        jumlahInput = (EditText) findViewById(R.id.jumlah);
        jumlahInput.addTextChangedListener(new QtyThousandsTextWatcher(this));
        findViewById(R.id.btnnext).setOnClickListener(new QtyNextClickListener(this));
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

    /** Digits with a comma every three from the right, any decimal part kept: "12345.5" gives "12,345.5". */
    static String formatThousands(String s) {
        // Only the first dot splits the whole part from the decimals; everything from that dot on
        // is appended unchanged.
        int dot = s.indexOf('.');
        StringBuilder whole = new StringBuilder(dot < 0 ? s : s.substring(0, dot));
        // Works from the right: for "1234567" i starts at 4, giving "1234,567", then 1, giving
        // "1,234,567"; three or fewer digits get no comma, and an empty string returns empty.
        for (int i = whole.length() - 3; i > 0; i -= 3) whole.insert(i, ',');
        return whole + (dot < 0 ? "" : s.substring(dot));
    }
}
