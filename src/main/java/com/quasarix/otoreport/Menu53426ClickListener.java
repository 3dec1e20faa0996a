/*
 * Home-menu tile click handler that starts IsiPulsaActivity for OVO with fixed extras.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

final class Menu53426ClickListener implements View.OnClickListener {
    Menu53426ClickListener(HomeMenuFragment owner) {
        this.owner = owner;
    }

    /**
     * Same as the GOJEK and GRAB listeners, but with "OVO" as both type and title.
     */
    public void onClick(View view) {
        Intent menuintent = new Intent(owner.getActivity(), IsiPulsaActivity.class);
        menuintent.putExtra("jenis", "OVO");
        menuintent.putExtra("title", "OVO");
        menuintent.putExtra("descnotujuan", "");
        menuintent.putExtra("styleinput", "0");
        owner.startActivity(menuintent);
    }

    /**
     * Set once in the constructor; provides getActivity() for the intent and the startActivity
     * call, so the fragment must be attached when the tile is tapped.
     */
    private final HomeMenuFragment owner;
}
