/*
 * A SurfaceView that shows the preview of an already opened camera as soon as its surface exists.
 * The display rotation comes from the camera's own info, and for the front camera it is mirrored.
 * The caller owns the camera: opening, stopping the preview and releasing it are all done outside
 * this class.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Shows the old Camera API's preview of the camera with the given id, turned upright. */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;
    private final int cameraId;

    public CameraPreview(Context context, Camera camera, int cameraId) {
        super(context);
        this.camera = camera;
        this.cameraId = cameraId;
        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // The front camera's image is mirrored, so its angle is inverted: orientation 270
            // gives (360 - 270) % 360 = 90, while a back camera at 90 stays 90.
            camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
            camera.startPreview();
        } catch (Exception e) {
            // A failure is only logged, and the preview stays blank.
            e.printStackTrace();
        }
    }

    /**
     * Changes and destruction of the surface leave the camera untouched.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    public void surfaceDestroyed(SurfaceHolder holder) { }
}
