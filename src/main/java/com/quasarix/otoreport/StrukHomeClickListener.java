/*
 * Click listener that opens MainActivity from StrukActivity, passing no extras and leaving
 * StrukActivity running beneath it.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class StrukHomeClickListener implements View.OnClickListener {
    final StrukActivity strukActivity;

    StrukHomeClickListener(StrukActivity strukActivity) {
        this.strukActivity = strukActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.strukActivity.getApplicationContext(), MainActivity.class);
        this.strukActivity.startActivity(intent);
    }
}
