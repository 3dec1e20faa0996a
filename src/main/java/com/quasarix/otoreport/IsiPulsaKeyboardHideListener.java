/*
 * Touch listener that hides the soft keyboard of an IsiPulsaActivity whenever its view is touched.
 * Returning false leaves the touch unconsumed, so normal handling such as focus and clicks still
 * happens.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class IsiPulsaKeyboardHideListener implements View.OnTouchListener {
    private final IsiPulsaActivity activity;

    IsiPulsaKeyboardHideListener(final IsiPulsaActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) (this.activity.getSystemService("input_method"));
        // The decor view's root supplies the window token, so whichever field holds focus, its
        // keyboard is closed.
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
