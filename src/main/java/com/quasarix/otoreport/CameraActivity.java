/*
 * Shows a CameraPreview inside the camera_preview frame for the android.hardware.Camera device
 * chosen in onResume: index 0, or the front camera when frontCamera is set. onPause stops and
 * releases that device and nulls it, so every resume builds a fresh camera and preview. The take
 * button passes the JPEG to CapturePictureCallback. getOutputMediaFile names the target file and
 * sets filePath, and loadBitmap reuses Camera2Activity.decode for the 1280-pixel scaling.
 */
package com.quasarix.otoreport;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.CameraPreview;

import java.io.File;

/** Takes the verification photo with the old Camera API (before API 23): camera 0 first, front on request. */
public class CameraActivity extends AppCompatActivity {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    Camera camera;
    CameraPreview preview;
    boolean frontCamera;
    String filePath;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);
        findViewById(R.id.gantikamera).setOnClickListener(new CameraSwitchClickListener2(this));
        findViewById(R.id.ambil).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap before a camera is open does nothing. Only the JPEG callback is given;
                // there is no shutter or raw callback.
                if (camera != null) camera.takePicture(null, null, new CapturePictureCallback(CameraActivity.this));
            }
        });
    }

    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
        if (camera == null) {
            // The -1 that findFrontCamera returns when no front camera exists goes to Camera.open
            // unchanged.
            int id = frontCamera ? findFrontCamera() : 0;
            camera = getCameraInstance(id);
            // A camera that cannot be opened leaves the screen with no preview.
            if (camera == null) return;
            preview = new CameraPreview(getApplicationContext(), camera, id);
            FrameLayout frame = (FrameLayout) findViewById(R.id.camera_preview);
            // The old preview is removed first, so the frame only ever holds one.
            frame.removeAllViews();
            frame.addView(preview);
        }
    }

    protected void onPause() {
        GlobalVariables.pause(this, receiver);
        super.onPause();
        if (camera != null) {
            // Stopping and releasing frees the camera for other apps; without the release, the
            // next Camera.open could fail.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The camera of this id, or null when it cannot be opened. */
    static Camera getCameraInstance(int id) {
        try {
            // Camera.open throws when the camera is busy or missing, and that becomes null.
            return Camera.open(id);
        } catch (Exception e) {
            return null;
        }
    }

    /** The index of the front camera, or -1. */
    int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return -1;
    }

    /** The file the photo (type 1) is written to; filePath names it. */
    File getOutputMediaFile(int type) {
        // Only type 1 has a file; any other type returns null and leaves filePath unchanged.
        if (type != 1) return null;
        // The same fixed name and private directory that Camera2Activity uses.
        File file = new File(getFilesDir(), "verifikasi.jpg");
        filePath = file.getAbsolutePath();
        return file;
    }

    /** The photo at path, scaled down to at most 1280 pixels a side. */
    Bitmap loadBitmap(String path) {
        return Camera2Activity.decode(path);
    }
}
