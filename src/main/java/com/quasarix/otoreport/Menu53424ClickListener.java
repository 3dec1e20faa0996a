/*
 * Home-menu tile click handler that starts IsiPulsaActivity for GOJEK; every click sends an
 * identical intent.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Builds an IsiPulsaActivity intent with fixed GOJEK extras; GRAB and OVO use the same four keys.
 */
final class Menu53424ClickListener implements View.OnClickListener {
    Menu53424ClickListener(HomeMenuFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        Intent menuintent = new Intent(this.owner.getActivity(), IsiPulsaActivity.class);
        menuintent.putExtra("jenis", "GOJEK");
        menuintent.putExtra("title", "GO-JEK");
        menuintent.putExtra("descnotujuan", "");
        menuintent.putExtra("styleinput", "0");
        this.owner.startActivity(menuintent);
    }

    /**
     * Set once in the constructor; its getActivity() is the intent's context and it starts the
     * activity, so it must be attached to an activity at click time.
     */
    private final HomeMenuFragment owner;
}
