/*
 * Touch handler for HistoryMutasiActivity that hides the soft keyboard on any touch. It returns
 * false, so the event is not consumed and the touched view still handles it.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HistoryMutasiTouchListener implements View.OnTouchListener {
    final HistoryMutasiActivity activity;

    HistoryMutasiTouchListener(HistoryMutasiActivity historyMutasiActivity) {
        this.activity = historyMutasiActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }
}
