/*
 * Hides the soft keyboard whenever a view in MainActivity is touched, using the window token of
 * the activity's root view.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener2 implements View.OnTouchListener {
    final MainActivity activity;

    HideKeyboardTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still handles its usual clicks
        // and focus.
        return false;
    }
}
