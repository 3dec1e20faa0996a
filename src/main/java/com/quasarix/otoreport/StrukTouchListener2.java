/*
 * Touch handler that closes the soft keyboard for the activity's root window on every touch, then
 * returns false so the touched view still processes the event.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukTouchListener2 implements View.OnTouchListener {
    final StrukActivity activity;

    StrukTouchListener2(StrukActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
