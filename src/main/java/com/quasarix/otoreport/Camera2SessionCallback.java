/*
 * Receives the result of creating a camera2 capture session for Camera2Activity. On success it
 * stores the session on the activity and starts its preview; on failure it only shows a short
 * toast.
 */
package com.quasarix.otoreport;

import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

class Camera2SessionCallback extends android.hardware.camera2.CameraCaptureSession.StateCallback
{
    final Camera2Activity activity;

    Camera2SessionCallback(Camera2Activity camera2Activity)
    {
        this.activity = camera2Activity;
    }

    public void onConfigureFailed(CameraCaptureSession cameracapturesession)
    {
        Toast.makeText(activity, "Configuration change", Toast.LENGTH_SHORT).show();
    }

    public void onConfigured(CameraCaptureSession cameracapturesession)
    {
        // If the activity's cameraDevice is null when configuration finishes, the new session is
        // neither stored nor used.
        if(activity.cameraDevice == null)
        {
            return;
        } else
        {
            // The session is stored first so that the activity already holds it when updatePreview
            // is called.
            activity.captureSession = cameracapturesession;
            activity.updatePreview();
            return;
        }
    }
}
