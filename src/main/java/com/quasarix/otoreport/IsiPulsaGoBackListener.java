/*
 * Returns from IsiPulsaGo to IsiPulsaActivity after a transaction dialog. It cancels the dialog
 * and rebuilds the intent from the activity's jenis, title, descNoTujuan and styleInput.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class IsiPulsaGoBackListener implements DialogInterface.OnClickListener
{
    final IsiPulsaGo.TransaksiTask owner;

    IsiPulsaGoBackListener(IsiPulsaGo.TransaksiTask task)
    {
        this.owner = task;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // The four keys match the ones the MemberHomeFragment listeners set, so IsiPulsaActivity
        // receives the same kind of input it gets from there.
        Intent intent = new Intent(owner.activity, IsiPulsaActivity.class);
        intent.putExtra("jenis", owner.activity.jenis);
        intent.putExtra("title", owner.activity.title);
        intent.putExtra("descnotujuan", owner.activity.descNoTujuan);
        intent.putExtra("styleinput", owner.activity.styleInput);
        owner.activity.startActivity(intent);
    }
}
