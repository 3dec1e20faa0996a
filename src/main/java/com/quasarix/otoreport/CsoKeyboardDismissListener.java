/*
 * Touch listener that hides the soft keyboard of a CsoActivity whenever the view it is attached to
 * is touched. It returns false, so the touch is not consumed and the view still handles it.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CsoKeyboardDismissListener implements View.OnTouchListener {
    private final CsoActivity activity;

    CsoKeyboardDismissListener(final CsoActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) (this.activity.getSystemService("input_method"));
        // The token comes from the root of the decor view, so the keyboard is hidden whichever
        // field has focus.
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
