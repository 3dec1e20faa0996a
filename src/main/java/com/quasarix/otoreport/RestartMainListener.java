/*
 * Click handler that clears the app cache through AppCacheHelper and restarts MainActivity in
 * place of the current screen.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

import com.quasarix.otoreport.library.AppCacheHelper;

class RestartMainListener implements View.OnClickListener {

    final MainActivity activity;

    RestartMainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The helper is stored in the activity's field before it is cleared.
        activity.cacheHelper = AppCacheHelper.getInstance(activity.getApplicationContext());
        activity.cacheHelper.clear();
        Intent intent = new Intent(activity.getApplicationContext(),MainActivity.class);
        // CLEAR_TOP drops any activities above an existing MainActivity; finish() then removes the
        // current one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
