/*
 * Touch handler that hides the soft keyboard on any touch within the window of PriceListActivity.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PriceListTouchListener implements View.OnTouchListener {

    final PriceListActivity activity;

    PriceListTouchListener(PriceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returns false so the touch is not consumed and the view still handles it normally.
        return false;
    }

}
