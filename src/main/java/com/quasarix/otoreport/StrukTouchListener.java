/*
 * Touch handler that hides the soft keyboard on every touch of StrukActivity's view and returns
 * false, so the touch still passes to the view's own handling.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukTouchListener implements View.OnTouchListener {
    final StrukActivity owner;

    StrukTouchListener(StrukActivity activity) {
        this.owner = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)this.owner.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.owner.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
