/*
 * Reads the purchase extras a menu tile sends, adapts the destination field's hint and input type
 * to them, and hands the next step to IsiPulsaNextClickListener. IsiPulsaAlertReceiver is
 * registered only between onResume and onPause.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * First step of a purchase: the destination number for the jenis a menu tile chose.
 */
public class IsiPulsaActivity extends AppCompatActivity {
    /**
     * Copied from the intent extras into fields so they stay available after onCreate; any of them
     * is null when the sender left it out.
     */
    String jenis;
    String title;
    String descNoTujuan;
    String styleInput;
    final IsiPulsaAlertReceiver receiver = new IsiPulsaAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isipulsaactivity);
        jenis = getIntent().getStringExtra("jenis");
        title = getIntent().getStringExtra("title");
        descNoTujuan = getIntent().getStringExtra("descnotujuan");
        styleInput = getIntent().getStringExtra("styleinput");
        // A missing title keeps the activity's default label.
        if (title != null) setTitle(title);
        findViewById(R.id.rootview).setOnTouchListener(new IsiPulsaKeyboardHideListener(this));
        EditText tujuan = (EditText) findViewById(R.id.tujuankirim);
        // descnotujuan names the number asked for (empty: the default hint); styleinput "0" is a
        // phone number, any other style free text.
        if (descNoTujuan != null && !descNoTujuan.equals("")) tujuan.setHint(descNoTujuan);
        // A missing styleinput leaves the layout's own input type, the same as "0".
        if (styleInput != null && !styleInput.equals("0")) tujuan.setInputType(InputType.TYPE_CLASS_TEXT);
        findViewById(R.id.btnnext).setOnClickListener(new IsiPulsaNextClickListener(this));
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
