/*
 * When a still capture completes, it closes the camera, opens VerifikasiAkun2Activity with the
 * saved filePath under the "file" extra, and finishes Camera2Activity so the camera screen leaves
 * the back stack.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
    CaptureSessionCallback(Camera2Activity activity) {
        this.activity = activity;
    }

    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        this.activity.closeCamera();
        Intent intent = new Intent(activity.getApplicationContext(), VerifikasiAkun2Activity.class);
        intent.putExtra("file", activity.filePath);
        activity.startActivity(intent);
        activity.finish();
    }

    private final Camera2Activity activity;
}
