/*
 * Click handler on the main menu fragment that opens HistoryMutasiActivity with an empty "title"
 * extra and "jenis" set to "tambahsaldo". It starts through the fragment, so the fragment must be
 * attached.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class HistoryMutasiOpenListener implements View.OnClickListener {
    private final MainMenuFragment owner;

    HistoryMutasiOpenListener(final MainMenuFragment parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final View view) {
        final Intent destination = new Intent(owner.getActivity(), HistoryMutasiActivity.class);
        destination.putExtra("title", "");
        destination.putExtra("jenis", "tambahsaldo");
        owner.startActivity(destination);
    }
}
