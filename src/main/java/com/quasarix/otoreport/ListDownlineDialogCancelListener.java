package com.quasarix.otoreport;

import android.content.DialogInterface;

class ListDownlineDialogCancelListener implements DialogInterface.OnClickListener {
    ListDownlineUpdateReceiver listener;

    ListDownlineDialogCancelListener(ListDownlineUpdateReceiver ydr) {

        listener = ydr;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the downline list stays as it is.
        dialog.cancel();
    }
}
