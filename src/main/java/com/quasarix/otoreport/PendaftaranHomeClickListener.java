/*
 * Click listener that starts MainActivity from PendaftaranActivity with no extras or flags,
 * without finishing the current activity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class PendaftaranHomeClickListener implements View.OnClickListener {
    final PendaftaranActivity pendaftaranActivity;

    PendaftaranHomeClickListener(PendaftaranActivity pendaftaranActivity2) {
        this.pendaftaranActivity = pendaftaranActivity2;
    }

    @Override
    public void onClick(View v) {
        this.pendaftaranActivity.startActivity(new Intent(this.pendaftaranActivity.getApplicationContext(), MainActivity.class));
    }
}
