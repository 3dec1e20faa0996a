/*
 * Builds the intent from the fragment's activity but starts it through the fragment itself; the
 * empty descnotujuan keeps the default hint and styleinput "0" keeps the phone input type.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Opens IsiPulsaActivity for jenis PREPAID.
 */
class Menu14209ClickListener implements View.OnClickListener {
    HomeMenuFragment menu;
    Menu14209ClickListener(HomeMenuFragment menu) {
        this.menu = menu;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(menu.getActivity(), IsiPulsaActivity.class);
        // Every extra is a string, styleinput "0" included, so the receiving screen must read them
        // as strings.
        i.putExtra("jenis","PREPAID");
        i.putExtra("title", "Pulsa Reguler");
        i.putExtra("descnotujuan", "");
        i.putExtra("styleinput", "0");
        menu.startActivity(i);
    }
}
