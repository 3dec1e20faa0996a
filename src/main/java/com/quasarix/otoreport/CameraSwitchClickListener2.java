/*
 * Toggles CameraActivity between the front camera and camera 0 using the legacy Camera API. Each
 * switch releases the open camera, opens the other one, builds a new CameraPreview for it and
 * swaps that preview into the camera_preview frame. The activity's frontCamera flag records which
 * side is showing and decides the direction of the next switch.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.quasarix.otoreport.library.CameraPreview;
import com.otoreport.outletseger.R;

class CameraSwitchClickListener2 implements View.OnClickListener {
	final CameraActivity activity;

	CameraSwitchClickListener2(CameraActivity cameraActivity) {
		this.activity = cameraActivity;
	}

	public void onClick(View v) {
		if (!activity.frontCamera) {
			// A negative id takes the else branch, which keeps the current camera open and only
			// shows the nofrontcamera toast.
			int i = activity.findFrontCamera();
			if (i >= 0) {
				if (activity.camera != null) {
					// The old camera is stopped and released before getCameraInstance opens the
					// new one.
					activity.camera.stopPreview();
					activity.camera.release();
					activity.camera = null;
				}
				activity.camera = CameraActivity.getCameraInstance(i);
				activity.preview = new CameraPreview(activity.getApplicationContext(),
						activity.camera, i);
				FrameLayout frame = (FrameLayout) activity
						.findViewById(R.id.camera_preview);
				// The old preview view leaves the frame before the new one is added.
				frame.removeAllViews();
				frame.addView(activity.preview);
				// The flag flips only after the new preview is in the frame, so a failed
				// front-camera lookup leaves it unchanged.
				activity.frontCamera = true;
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getApplicationContext()
								.getString(R.string.nofrontcamera),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (activity.camera != null) {
				activity.camera.stopPreview();
				activity.camera.release();
				activity.camera = null;
			}
			// Switching back always opens camera id 0 rather than a camera found by lookup.
			activity.camera = CameraActivity.getCameraInstance(0);
			activity.preview = new CameraPreview(activity.getApplicationContext(),
					activity.camera, 0);
			FrameLayout frame = (FrameLayout) activity
					.findViewById(R.id.camera_preview);
			frame.removeAllViews();
			frame.addView(activity.preview);
			activity.frontCamera = false;
		}
	}
}
