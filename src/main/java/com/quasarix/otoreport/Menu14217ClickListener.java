/*
 * Home-menu tile click handler that starts IsiPulsaActivity for the TELKOM product.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class Menu14217ClickListener implements View.OnClickListener {
    final HomeMenuFragment pulsaMenu;

    Menu14217ClickListener(HomeMenuFragment pulsaMenu) {
        this.pulsaMenu = pulsaMenu;
    }

    public void onClick(View view) {
        // Passes the TELKOM product type and title to IsiPulsaActivity. "descnotujuan" is left
        // empty and "styleinput" is "0".
        Intent intent = new Intent(this.pulsaMenu.getActivity(), IsiPulsaActivity.class);
        // jenis is the upper-case code while title is written "Telkom"; each is passed exactly as
        // written here, so changing one does not change the other.
        intent.putExtra("jenis", "TELKOM");
        intent.putExtra("title", "Telkom");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        this.pulsaMenu.startActivity(intent);
    }
}
