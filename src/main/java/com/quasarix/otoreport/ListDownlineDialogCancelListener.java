/*
 * Cancels the dialog on click. It can be built from either an update receiver or a main handler;
 * each constructor fills only its own field and leaves the other null, and onClick reads neither.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class ListDownlineDialogCancelListener implements DialogInterface.OnClickListener {
    ListDownlineUpdateReceiver listener;
    ListDownlineActivity.ListDownlineMainHandler listDownlineHolder;

    ListDownlineDialogCancelListener(ListDownlineUpdateReceiver receiver) {

        listener = receiver;
    }

    ListDownlineDialogCancelListener(ListDownlineActivity.ListDownlineMainHandler listDownlineMainHandler) {
        this.listDownlineHolder = listDownlineMainHandler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
