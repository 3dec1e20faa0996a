/*
 * Home-menu tile click handler that starts IsiPulsaActivity for the INTERNET type, shown with the
 * title "Paket Data".
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class Menu14222ClickListener implements View.OnClickListener {
    /**
     * Assigned only in the constructor; supplies the intent's context and the startActivity call,
     * so the fragment must be attached when clicked.
     */
    HomeMenuFragment menu;
    Menu14222ClickListener(HomeMenuFragment menu) {
        this.menu = menu;
    }
    @Override
    public void onClick(View view) {
        // Opens IsiPulsaActivity for jenis INTERNET, with an empty descnotujuan and styleinput
        // "0".
        Intent i = new Intent(menu.getActivity(), IsiPulsaActivity.class);
        i.putExtra("jenis","INTERNET");
        i.putExtra("title", "Paket Data");
        i.putExtra("descnotujuan", "");
        i.putExtra("styleinput", "0");
        menu.startActivity(i);
    }
}
