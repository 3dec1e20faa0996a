/*
 * Hides the soft keyboard whenever the attached view is touched, using the root window token of
 * the activity's decor view, and returns false so the view still gets the touch.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HistoryInboxTouchListener2 implements View.OnTouchListener {
    final HistoryInboxActivity activity;

    HistoryInboxTouchListener2(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
