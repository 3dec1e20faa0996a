/*
 * Touch listener that hides the soft keyboard of a CsoActivity on any touch of its view. It
 * returns false, so the view and its parents still receive the touch.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CsoKeyboardHideListener implements View.OnTouchListener {
    private final CsoActivity activity;

    CsoKeyboardHideListener(final CsoActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) (this.activity.getSystemService("input_method"));
        // The window token is taken from the decor view's root, so the keyboard is hidden
        // regardless of which field has focus.
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
