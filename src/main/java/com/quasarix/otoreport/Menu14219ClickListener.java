/*
 * Home-menu tile click handler that starts IsiPulsaActivity for simPATI, with fixed extras.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class Menu14219ClickListener implements View.OnClickListener {
    final HomeMenuFragment pulsaMenuHolder;

    Menu14219ClickListener(HomeMenuFragment pulsaMenuHolder) {
        this.pulsaMenuHolder = pulsaMenuHolder;
    }

    @Override
    public void onClick(View v) {
        // Same extras as the Token PLN button, differing only in jenis and title; styleinput is
        // "0".
        Intent intent = new Intent(this.pulsaMenuHolder.getActivity(), IsiPulsaActivity.class);
        // jenis here is the lower-case "simpati", unlike the upper-case codes of the other tiles;
        // it is passed exactly as written, so any code reading it sees that case.
        intent.putExtra("jenis", "simpati");
        intent.putExtra("title", "simPATI");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        this.pulsaMenuHolder.startActivity(intent);
    }
}
