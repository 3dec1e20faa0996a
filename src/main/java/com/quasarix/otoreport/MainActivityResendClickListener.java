/*
 * Starts a new ResendTask on MainActivity only while canResend is true; ResendCountDownTimer
 * clears that flag on each tick and sets it when finished.
 */
package com.quasarix.otoreport;

import android.view.View;

class MainActivityResendClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityResendClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.canResend) {
            (this.activity.new ResendTask()).execute();
        }

    }
}
