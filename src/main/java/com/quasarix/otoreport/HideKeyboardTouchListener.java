/*
 * Touch handler for TukarKomisiActivity that hides the soft keyboard on every touch of the view it
 * is attached to.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final TukarKomisiActivity activity;

    HideKeyboardTouchListener(TukarKomisiActivity activity) {
        this.activity = activity;

    }

    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm =  (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so the keyboard closes no matter which field has
        // focus. Flag 0 adds no extra conditions.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);

        // Returning false leaves the touch unconsumed, so the view still handles clicks and
        // scrolling normally.
        return false;
    }
}
