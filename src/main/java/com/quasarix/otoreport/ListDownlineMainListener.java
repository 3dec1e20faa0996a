/*
 * Dialog button handler that cancels its dialog and starts MainActivity without extras from the
 * ListDownline main handler's activity; that activity is not finished.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class ListDownlineMainListener implements DialogInterface.OnClickListener {
    final ListDownlineActivity.ListDownlineMainHandler owner;

    ListDownlineMainListener(ListDownlineActivity.ListDownlineMainHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
