/*
 * Receives the Firebase instance-ID token when the request finishes. The token is copied into the
 * activity's regId and saved in the default shared preferences under "regID", so it survives
 * restarts.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class PendaftaranTokenListener implements OnCompleteListener<InstanceIdResult> {
    PendaftaranActivity activity;

    PendaftaranTokenListener(PendaftaranActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Nothing is stored when the task did not succeed, so regId keeps its earlier value.
        if (!task.isSuccessful()) return;

        this.activity.regId = task.getResult().getToken();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).edit();
        editor.putString("regID", this.activity.regId);
        // commit() writes synchronously, so this callback waits until the preference is stored.
        editor.commit();
    }
}
