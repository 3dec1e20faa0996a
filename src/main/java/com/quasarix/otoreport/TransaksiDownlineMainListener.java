/*
 * Click handler that opens MainActivity without extras from TransaksiDownlineActivity; the current
 * activity is not finished, so it stays on the back stack.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class TransaksiDownlineMainListener implements View.OnClickListener {
    final TransaksiDownlineActivity owner;

    TransaksiDownlineMainListener(TransaksiDownlineActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.getApplicationContext(), MainActivity.class);
        this.owner.startActivity(intent);
    }
}
