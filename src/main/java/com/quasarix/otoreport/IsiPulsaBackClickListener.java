/*
 * Click handler that sends any click on its view to the back-press handling of IsiPulsaGo.
 */
package com.quasarix.otoreport;

import android.view.View;

class IsiPulsaBackClickListener implements View.OnClickListener {

    final IsiPulsaGo activity;

    IsiPulsaBackClickListener(IsiPulsaGo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
