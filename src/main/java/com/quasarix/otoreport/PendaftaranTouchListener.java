/*
 * Hides the soft keyboard on any touch of the registration view it is attached to, using the
 * window token of the activity's root view.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PendaftaranTouchListener implements View.OnTouchListener  {
    PendaftaranActivity activity;
    PendaftaranTouchListener(PendaftaranActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the touched view still receives it.
        return false;
    }
}
