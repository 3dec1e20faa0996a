/*
 * Dialog button handler created by a DetailTiketDeposit.DetailTiketMenu. A click only cancels the
 * dialog, which also triggers any cancel listener set on it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DetailTiketDepositCancelListener implements DialogInterface.OnClickListener
{
    final DetailTiketDeposit.DetailTiketMenu owner;

    DetailTiketDepositCancelListener(DetailTiketDeposit.DetailTiketMenu detailtiketmenu)
    {
        this.owner = detailtiketmenu;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
