package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

import com.quasarix.otoreport.library.AppCacheHelper;

/**
 * Restart button on MainActivity: it clears the AppCacheHelper cache, then relaunches MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and finishes the current instance.
 */
final class MainRestartListener implements View.OnClickListener {
    MainRestartListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The helper is stored back on the activity, so its cacheHelper field refers to the
        // instance that is cleared next.
        this.activity.cacheHelper = AppCacheHelper.getInstance(activity.getApplicationContext());
        this.activity.cacheHelper.clear();
        Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    private final MainActivity activity;
}
