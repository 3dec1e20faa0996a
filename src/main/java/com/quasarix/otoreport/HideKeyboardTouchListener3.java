/*
 * Hides the soft keyboard each time the view it is attached to in TiketDepositActivity is touched.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener3 implements View.OnTouchListener
{
    final TiketDepositActivity activity;

    HideKeyboardTouchListener3(TiketDepositActivity tiketdepositactivity)
    {
        this.activity = tiketdepositactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view's own handling, such as focus
        // and clicks, still runs.
        return false;
    }
}
