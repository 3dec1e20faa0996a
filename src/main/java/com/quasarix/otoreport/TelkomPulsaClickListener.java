package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class TelkomPulsaClickListener implements View.OnClickListener {
    final MemberHomeFragment pulsaMenu;

    TelkomPulsaClickListener(MemberHomeFragment pulsaMenu) {
        this.pulsaMenu = pulsaMenu;
    }

    public void onClick(View view) {
        // Passes the TELKOM product type and title to IsiPulsaActivity. "descnotujuan" is left
        // empty and "styleinput" is "0".
        Intent intent = new Intent(this.pulsaMenu.getActivity(), IsiPulsaActivity.class);
        intent.putExtra("jenis", "TELKOM");
        intent.putExtra("title", "Telkom");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        this.pulsaMenu.startActivity(intent);
    }
}
