package com.quasarix.otoreport;

import android.view.View;

class SettingStrukDismissListener implements View.OnClickListener {
    SettingStruk activity;

    SettingStrukDismissListener(SettingStruk exl) {
        activity = exl;
    }

    @Override
    public void onClick(View l) {
        // Closes the device picker without choosing a printer.
        this.activity.deviceDialog.dismiss();
    }
}
