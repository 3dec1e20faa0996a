/*
 * Back-button click handler that stops HistoryInboxActivity's pending work and then returns to
 * MainActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

class HistoryInboxBackListener implements View.OnClickListener {
    final HistoryInboxActivity owner;

    HistoryInboxBackListener(HistoryInboxActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Cancels the network task, if one exists, with interruption allowed, so onPostExecute is
        // not called for it after leaving the screen.
        AsyncTask<ArrayList<String>, String, JSONObject> task = this.owner.netTask;
        if(task != null) {
            task.cancel(true);
        }

        // A null token removes every pending callback and message on the activity's handler.
        this.owner.handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this.owner.getApplicationContext(), MainActivity.class);
        this.owner.startActivity(intent);
    }
}
