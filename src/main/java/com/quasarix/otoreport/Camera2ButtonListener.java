/*
 * Forwards a tap on the capture button to the owning Camera2Activity, which takes the photo
 * through its capturePhoto method.
 */
package com.quasarix.otoreport;

import android.view.View;

class Camera2ButtonListener implements View.OnClickListener {
    final Camera2Activity activity;

    Camera2ButtonListener(Camera2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.capturePhoto();
    }
}
