package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirm button for IsiPulsaGo.IsiPulsaGoMenu that cancels the dialog and opens IsiPulsaActivity,
 * passing the activity's jenis, title, descNoTujuan and styleInput as extras under lowercase keys.
 */
final class IsiPulsaGoConfirmListener implements DialogInterface.OnClickListener {
    IsiPulsaGoConfirmListener(IsiPulsaGo.IsiPulsaGoMenu owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent menuintent = new Intent(owner.activity, IsiPulsaActivity.class);
        // These four fields are read at click time, so IsiPulsaGo must have set them before the
        // dialog is shown.
        menuintent.putExtra("jenis", owner.activity.jenis);
        menuintent.putExtra("title", owner.activity.title);
        menuintent.putExtra("descnotujuan", owner.activity.descNoTujuan);
        menuintent.putExtra("styleinput", owner.activity.styleInput);
        owner.activity.startActivity(menuintent);
    }

    private final IsiPulsaGo.IsiPulsaGoMenu owner;
}
