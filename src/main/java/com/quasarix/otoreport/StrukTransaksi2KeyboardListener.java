/*
 * Touch listener that hides the soft keyboard of a StrukTransaksi2 screen on any touch of its
 * view. It returns false, so the touch is not consumed and the view still reacts normally.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukTransaksi2KeyboardListener implements View.OnTouchListener {
    private final StrukTransaksi2 activity;

    StrukTransaksi2KeyboardListener(final StrukTransaksi2 activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) (this.activity.getSystemService("input_method"));
        // The decor view's root gives a window token that works regardless of which field
        // currently has focus.
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
