/*
 * Hides the soft keyboard on each touch of the attached view through the activity's decor view
 * token; returning false lets the view continue handling the touch as usual.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TransaksiDownlineTouchListener implements View.OnTouchListener {
    final TransaksiDownlineActivity activity;

    TransaksiDownlineTouchListener(TransaksiDownlineActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
