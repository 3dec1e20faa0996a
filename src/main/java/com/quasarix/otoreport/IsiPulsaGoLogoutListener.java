/*
 * Cancels the dialog and opens MainActivity with logout set to true, from the activity held by an
 * IsiPulsaGo.IsiPulsaGoMenu. It changes no session state and does not finish IsiPulsaGo.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class IsiPulsaGoLogoutListener implements DialogInterface.OnClickListener
{
    final IsiPulsaGo.IsiPulsaGoMenu owner;

    IsiPulsaGoLogoutListener(IsiPulsaGo.IsiPulsaGoMenu isipulsagomenu)
    {
        this.owner = isipulsagomenu;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        owner.activity.startActivity(intent);
    }
}
