/*
 * On yes, cancels the confirmation dialog and starts a new TukarPoinTask, an inner class of the
 * activity, created through the click listener's activity reference.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TukarPoinConfirmListener implements DialogInterface.OnClickListener {
    TukarPoinClickListener listener;
    TukarPoinConfirmListener(TukarPoinClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.listener.activity.new TukarPoinTask().execute();
    }
}
