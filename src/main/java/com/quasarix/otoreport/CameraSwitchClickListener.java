/*
 * Switches the Camera2Activity preview between the front camera and the one opened as "default".
 * It flips the activity's shared frontCameraActive flag, which CameraTextureListener reads when
 * the preview surface becomes ready.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class CameraSwitchClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    CameraSwitchClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    // Toggles between the front camera and the default camera.
    public void onClick(View view) {
        if (!this.activity.frontCameraActive) {
            String cameraId = this.activity.getFrontCameraId();
            // getFrontCameraId reports that there is no front camera as "-1"; in that case only a
            // toast is shown and the flag stays false.
            if (!cameraId.equals("-1")) {
                // With a ready surface the camera is swapped at once. Otherwise the texture
                // listener is attached and opens the right camera from the flag once the surface
                // exists, which is why the flag is set in both cases.
                if (this.activity.textureView.isAvailable()) {
                    this.activity.closeCamera();
                    this.activity.openCamera(cameraId);
                } else {
                    this.activity.textureView.setSurfaceTextureListener(this.activity.surfaceTextureListener);
                }

                this.activity.frontCameraActive = true;
            } else {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.nofrontcamera), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (this.activity.textureView.isAvailable()) {
                this.activity.closeCamera();
                this.activity.openCamera("default");
            } else {
                this.activity.textureView.setSurfaceTextureListener(this.activity.surfaceTextureListener);
            }

            this.activity.frontCameraActive = false;
        }

    }
}
