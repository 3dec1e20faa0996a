/*
 * Click handler on the main menu fragment that opens HistoryTrxActivity with both "title" and
 * "jenis" extras empty. It starts through the fragment, which must be attached.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class HistoryTrxOpenListener implements View.OnClickListener {
    private final MainMenuFragment owner;

    HistoryTrxOpenListener(final MainMenuFragment parent) {
        super();
        this.owner = parent;
    }

    public void onClick(final View view) {
        final Intent destination = new Intent(owner.getActivity(), HistoryTrxActivity.class);
        destination.putExtra("title", "");
        destination.putExtra("jenis", "");
        owner.startActivity(destination);
    }
}
