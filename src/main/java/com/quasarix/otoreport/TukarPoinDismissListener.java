package com.quasarix.otoreport;

import android.content.DialogInterface;

final class TukarPoinDismissListener implements DialogInterface.OnClickListener {
    TukarPoinDismissListener(TukarPoinActivity x0) {
        this.activity = x0;
    }

    /**
     * Only cancels the dialog; no navigation follows.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final TukarPoinActivity activity;
}
