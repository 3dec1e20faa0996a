/*
 * Dialog button handler for the DetailHadiah dialog host. It cancels the dialog, then starts
 * MainActivity with the boolean extra logout set to true.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class DetailHadiahLogoutListener implements DialogInterface.OnClickListener {
    final DetailHadiah.DetailHadiahDialogHost host;

    DetailHadiahLogoutListener(DetailHadiah.DetailHadiahDialogHost detailHadiahDialogHost) {
        this.host = detailHadiahDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(this.host.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        this.host.activity.startActivity(intent);
    }
}
