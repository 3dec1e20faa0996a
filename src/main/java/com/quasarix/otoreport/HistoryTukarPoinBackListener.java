/*
 * Click handler that forwards a view click to HistoryTukarPoinActivity's onBackPressed, so the
 * button acts like the system back key.
 */
package com.quasarix.otoreport;

import android.view.View;

class HistoryTukarPoinBackListener implements View.OnClickListener {
    final HistoryTukarPoinActivity owner;

    HistoryTukarPoinBackListener(HistoryTukarPoinActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.onBackPressed();
    }
}
