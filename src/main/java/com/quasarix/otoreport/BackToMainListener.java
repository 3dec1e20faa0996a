/*
 * Click handler that opens MainActivity from a PilihProdukActivity screen, using the application
 * context for the intent and the activity to start it.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {

    final PilihProdukActivity activity;

    BackToMainListener(PilihProdukActivity  activity) {
        this.activity =  activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(),MainActivity.class);
        activity.startActivity(intent);
    }
}
