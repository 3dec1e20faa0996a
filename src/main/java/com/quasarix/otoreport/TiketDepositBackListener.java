package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Back-button click handler on TiketDepositActivity that opens MainActivity with no extras or
 * flags and does not finish the deposit screen.
 */
final class TiketDepositBackListener implements View.OnClickListener {
    TiketDepositBackListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
    }

    private final TiketDepositActivity activity;
}
