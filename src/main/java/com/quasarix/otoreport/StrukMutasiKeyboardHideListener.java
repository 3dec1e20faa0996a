/*
 * Touch listener that hides the soft keyboard of a StrukMutasi screen whenever its view is
 * touched. It returns false, so the touch still reaches the view's own handling.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukMutasiKeyboardHideListener implements View.OnTouchListener {
    private final StrukMutasi activity;

    StrukMutasiKeyboardHideListener(final StrukMutasi activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) (this.activity.getSystemService("input_method"));
        // Using the decor view's root token closes the keyboard whichever field on the screen has
        // focus.
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
