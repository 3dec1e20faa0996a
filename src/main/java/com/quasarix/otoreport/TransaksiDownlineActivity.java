/*
 * Reuses DownlineBaruActivity's list screen for the "TransaksiDownline" rows and adds a home
 * button.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import com.otoreport.outletseger.R;

/**
 * The transactions of the member's downline: the list screen of DownlineBaruActivity for the
 * server's "TransaksiDownline" rows, with a button back to the main screen.
 */
public class TransaksiDownlineActivity extends DownlineBaruActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the intent already carries the value while the parent
        // creates the screen.
        getIntent().putExtra("tujuanTxt", "TransaksiDownline");
        super.onCreate(savedInstanceState);
        findViewById(R.id.root).setOnTouchListener(new TransaksiDownlineTouchListener(this));
        findViewById(R.id.home).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.home).setOnClickListener(new TransaksiDownlineMainListener(this));
    }
}
