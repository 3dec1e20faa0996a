/*
 * Closes the device picker dialog on click; deviceDialog has to be set before this listener fires.
 */
package com.quasarix.otoreport;

import android.view.View;

class SettingStrukDismissListener implements View.OnClickListener {
    SettingStruk activity;

    SettingStrukDismissListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deviceDialog.dismiss();
    }
}
