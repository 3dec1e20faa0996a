/*
 * Click handler that starts MainActivity from PriceListActivity with a plain explicit intent, with
 * no flags or extras; the price list activity is not finished.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class PriceListHomeClickListener implements View.OnClickListener {

    final PriceListActivity activity;

    PriceListHomeClickListener(PriceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent toHome = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(toHome);
    }

}
