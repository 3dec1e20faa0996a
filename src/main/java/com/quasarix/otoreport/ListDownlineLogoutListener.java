/*
 * Dialog button handler that cancels its dialog, then starts MainActivity with the boolean extra
 * "logout" set to true, using the activity held by the ListDownline logout handler.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class ListDownlineLogoutListener implements DialogInterface.OnClickListener {
    final ListDownlineActivity.ListDownlineLogoutHandler owner;

    ListDownlineLogoutListener(ListDownlineActivity.ListDownlineLogoutHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        this.owner.activity.startActivity(intent);
    }
}
