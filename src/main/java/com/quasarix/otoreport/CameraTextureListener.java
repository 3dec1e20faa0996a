/*
 * Starts the Camera2Activity preview once its TextureView surface exists, choosing the camera from
 * the activity's frontCameraActive flag, which CameraSwitchClickListener sets.
 */
package com.quasarix.otoreport;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class CameraTextureListener implements TextureView.SurfaceTextureListener {
    final Camera2Activity activity;

    CameraTextureListener(Camera2Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the default camera when the preview surface becomes ready, or the front camera when it
     * is selected.
     */
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (!this.activity.frontCameraActive) {
            this.activity.openCamera("default");
        } else {
            this.activity.openCamera(this.activity.getFrontCameraId());
        }

    }

    /**
     * Returning false tells TextureView that it should not release the SurfaceTexture itself when
     * the surface is destroyed.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return false;
    }

    /**
     * Size changes and frame updates need no handling here.
     */
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
