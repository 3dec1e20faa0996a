/*
 * Click handler that makes a click on its view act like the system back key on DetailNews.
 */
package com.quasarix.otoreport;

import android.view.View;

class DetailNewsBackClickListener implements View.OnClickListener {

    final DetailNews activity;

    DetailNewsBackClickListener(DetailNews activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
