/*
 * Hides the soft keyboard each time the view it is attached to in TiketDepositActivity is touched.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TiketDepositTouchListener implements View.OnTouchListener
{
    final TiketDepositActivity activity;

    TiketDepositTouchListener(TiketDepositActivity tiketdepositactivity)
    {
        this.activity = tiketdepositactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so focus changes and clicks on the view
        // still happen as usual.
        return false;
    }
}
