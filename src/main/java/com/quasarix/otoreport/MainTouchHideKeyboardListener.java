package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch handler that hides the soft keyboard on every touch event, using the window token of
 * MainActivity's root view.
 */
final class MainTouchHideKeyboardListener implements View.OnTouchListener {
    MainTouchHideKeyboardListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // click and focus handling.
        return false;
    }

    private final MainActivity activity;
}
