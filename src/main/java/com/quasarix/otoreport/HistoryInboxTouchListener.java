/*
 * Touch handler that hides the soft keyboard on every touch and returns false, so the event is not
 * consumed and the view still gets its normal scrolling and clicks.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HistoryInboxTouchListener implements View.OnTouchListener {
    final HistoryInboxActivity owner;

    HistoryInboxTouchListener(HistoryInboxActivity activity) {
        this.owner = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)this.owner.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.owner.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
