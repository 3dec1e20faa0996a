/*
 * Starts IsiPulsaActivity from a home fragment tile, with the same extras as the regular pulsa
 * tile except jenis and title.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class Menu14211ClickListener implements View.OnClickListener {
    HomeMenuFragment menu;
    Menu14211ClickListener(HomeMenuFragment menu) {
        this.menu = menu;
    }
    @Override
    public void onClick(View view) {
        // Opens IsiPulsaActivity for jenis TELPSMS, with an empty descnotujuan and styleinput "0".
        Intent i = new Intent(menu.getActivity(), IsiPulsaActivity.class);
        i.putExtra("jenis","TELPSMS");
        // The title IsiPulsaActivity shows; that screen keeps its default label only when this is
        // null.
        i.putExtra("title", "Telpon & SMS");
        i.putExtra("descnotujuan", "");
        i.putExtra("styleinput", "0");
        menu.startActivity(i);
    }
}
