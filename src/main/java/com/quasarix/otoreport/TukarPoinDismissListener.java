package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Dialog button for TukarPoinActivity whose click cancels the dialog and has no other effect.
 */
final class TukarPoinDismissListener implements DialogInterface.OnClickListener {
    TukarPoinDismissListener(TukarPoinActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final TukarPoinActivity activity;
}
