/*
 * Cancels the dialog and opens MainActivity with the boolean extra logout set to true, using the
 * activity held by the DetailTiketMenu owner.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class DetailTiketDepositLogoutListener implements DialogInterface.OnClickListener
{
    final DetailTiketDeposit.DetailTiketMenu owner;

    DetailTiketDepositLogoutListener(DetailTiketDeposit.DetailTiketMenu detailtiketmenu)
    {
        this.owner = detailtiketmenu;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // Unlike the keluar logout handlers, this one leaves the session unchanged, adds no task
        // flags and does not finish the current activity.
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        owner.activity.startActivity(intent);
    }
}
