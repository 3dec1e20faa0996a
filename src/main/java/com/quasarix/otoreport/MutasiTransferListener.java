/*
 * Menu entry handler attached by MainMenuFragment that opens HistoryMutasiActivity with jenis
 * "transfersaldo" and an empty title, started through the fragment.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class MutasiTransferListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    MutasiTransferListener(MainMenuFragment mainMenuFragment) {
        this.fragment = mainMenuFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), HistoryMutasiActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("jenis", "transfersaldo");
        this.fragment.startActivity(intent);
    }
}
