/*
 * Click handler that stops the CsoActivity's pending work and then returns to MainActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class CancelCsoListener implements View.OnClickListener {
    final CsoActivity activity;

    CancelCsoListener(CsoActivity activity) {
        this.activity =  activity;
    }

    public void onClick(View v) {


        // loadTask may be null when no load was started; true allows a running task to be
        // interrupted.
        if(activity.loadTask!=null){
            activity.loadTask.cancel(true);
        }
        // Passing null removes every pending callback and message, so no queued work runs after
        // leaving the screen.
        activity.handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);

    }
}
