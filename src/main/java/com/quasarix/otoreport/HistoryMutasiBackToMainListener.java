/*
 * Click handler that starts MainActivity from the mutation history screen using the application
 * context. It adds no extras or flags and does not finish HistoryMutasiActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class HistoryMutasiBackToMainListener implements View.OnClickListener {
    private final HistoryMutasiActivity activity;

    HistoryMutasiBackToMainListener(final HistoryMutasiActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        final Intent nextPage = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        this.activity.startActivity(nextPage);
    }
}
