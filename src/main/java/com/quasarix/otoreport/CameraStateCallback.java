package com.quasarix.otoreport;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

class CameraStateCallback extends CameraDevice.StateCallback {
    CameraStateCallback(Camera2Activity activity) {
        this.activity = activity;
    }

    public void onOpened(CameraDevice camera) {
        // The field is set first so anything createCameraPreview reads from cameraDevice sees the
        // opened device.
        this.activity.cameraDevice = camera;
        this.activity.createCameraPreview();
    }

    public void onDisconnected(CameraDevice camera) {
        camera.close();
        this.activity.cameraDevice = null;
    }

    public void onError(CameraDevice camera, int error) {
        Log.e("exxx", this.activity.logMessage);
        // The device handed in is closed, even before onOpened set the field; the reference is
        // cleared, so later null checks see no device.
        camera.close();
        this.activity.cameraDevice = null;
    }

    private final Camera2Activity activity;
}
