package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Dialog button handler for ListDownlineMainHandler dialogs; cancelling the dialog is its only
 * effect.
 */
class ListDownlineDialogCancelListener implements DialogInterface.OnClickListener {
    final ListDownlineActivity.ListDownlineMainHandler listDownlineHolder;

    ListDownlineDialogCancelListener(ListDownlineActivity.ListDownlineMainHandler listDownlineMainHandler) {
        this.listDownlineHolder = listDownlineMainHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
