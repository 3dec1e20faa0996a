package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Builds an IsiPulsaActivity intent with fixed GOJEK extras; GRAB and OVO use the same four keys.
 */
final class Menu53424ClickListener implements View.OnClickListener {
    Menu53424ClickListener(HomeMenuFragment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent menuintent = new Intent(this.activity.getActivity(), IsiPulsaActivity.class);
        menuintent.putExtra("jenis", "GOJEK");
        menuintent.putExtra("title", "GO-JEK");
        // A "logout" extra set to true separates this from a plain return to MainActivity.
        menuintent.putExtra("descnotujuan", "");
        menuintent.putExtra("styleinput", "0");
        this.activity.startActivity(menuintent);
    }

    private final HomeMenuFragment activity;
}
