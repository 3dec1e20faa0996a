/*
 * On any touch of the attached view, hides the soft keyboard for the activity's root window and
 * returns false, which leaves the event to the view's normal handling.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HistoryTukarPoinTouchListener implements View.OnTouchListener {
    final HistoryTukarPoinActivity activity;

    HistoryTukarPoinTouchListener(HistoryTukarPoinActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
