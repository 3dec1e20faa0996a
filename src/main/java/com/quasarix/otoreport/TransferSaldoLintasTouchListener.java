/*
 * Hides the soft keyboard whenever a touch reaches the view this is set on, using the window token
 * of TransferSaldoLintasActivity's root view.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TransferSaldoLintasTouchListener implements View.OnTouchListener {
    final TransferSaldoLintasActivity transferActivity;

    TransferSaldoLintasTouchListener(TransferSaldoLintasActivity transferSaldoLintasActivity) {
        this.transferActivity = transferSaldoLintasActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((InputMethodManager) this.transferActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.transferActivity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still scrolls or clicks
        // normally.
        return false;
    }
}
