/*
 * Home-menu tile click handler that starts IsiPulsaActivity for GRAB; every click builds the same
 * intent.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Same as the GOJEK and OVO listeners, but with "GRAB" as both type and title.
 */
final class Menu53425ClickListener implements View.OnClickListener {
    Menu53425ClickListener(HomeMenuFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        Intent menuintent = new Intent(owner.getActivity(), IsiPulsaActivity.class);
        menuintent.putExtra("jenis", "GRAB");
        menuintent.putExtra("title", "GRAB");
        menuintent.putExtra("descnotujuan", "");
        menuintent.putExtra("styleinput", "0");
        owner.startActivity(menuintent);
    }

    /**
     * Set once in the constructor; gives the intent's context and starts the activity, so the
     * fragment must still be attached to its activity when tapped.
     */
    private final HomeMenuFragment owner;
}
