/*
 * Menu entry handler attached by MainMenuFragment that opens HistoryMutasiActivity with jenis
 * "tukarkomisi" and an empty title, started through the fragment's startActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class MutasiTukarKomisiListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    MutasiTukarKomisiListener(MainMenuFragment mainMenuFragment) {
        this.fragment = mainMenuFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), HistoryMutasiActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("jenis", "tukarkomisi");
        this.fragment.startActivity(intent);
    }
}
