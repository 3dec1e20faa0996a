/*
 * Shows a live camera2 preview on a TextureView and takes one JPEG still, which arrives through an
 * ImageReader. openCamera picks a device id and opens it, and the CameraStateCallback handed to it
 * gets the result. createCameraPreview needs cameraDevice set and builds one session that holds
 * both the preview surface and the reader surface. updatePreview then starts the repeating
 * preview, and capturePhoto sends a single still request into that same session. cameraDevice,
 * captureSession, previewBuilder and imageReader are the shared state, and every callback runs on
 * the main-looper handler. onPause closes the session and device, and onResume reopens the side
 * chosen by frontCameraActive.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Takes the verification photo with the camera2 API (API 21 and up): back camera first, front on request. */
public class Camera2Activity extends AppCompatActivity {
    /**
     * Passed to GlobalVariables.resume in onResume and to GlobalVariables.pause in onPause, always
     * as a pair.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    /**
     * Size of the preview buffers and of every JPEG in the reader, a 4:3 shape; decode also uses
     * WIDTH as the longest side it allows.
     */
    static final int WIDTH = 1280, HEIGHT = 960;
    TextureView textureView;
    final TextureView.SurfaceTextureListener surfaceTextureListener = new CameraTextureListener(this);
    CameraDevice cameraDevice;
    CameraCaptureSession captureSession;
    CaptureRequest.Builder previewBuilder;
    ImageReader imageReader;
    /**
     * Decides which camera onResume reopens and which JPEG_ORIENTATION capturePhoto writes; false
     * means the back camera.
     */
    boolean frontCameraActive;
    File imageFile;
    String filePath;
    /**
     * Holds the text of the latest caught exception; it reads "camera" until one occurs.
     */
    String logMessage = "camera";
    /**
     * Camera, session and reader callbacks are all delivered on the main thread through this
     * handler.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera2);
        textureView = (TextureView) findViewById(R.id.texture);
        textureView.setSurfaceTextureListener(surfaceTextureListener);
        findViewById(R.id.ambil).setOnClickListener(new Camera2ButtonListener(this));
        findViewById(R.id.gantikamera).setOnClickListener(new CameraSwitchClickListener(this));
        // A fixed name in the app's private files directory; filePath keeps its absolute path.
        imageFile = new File(getFilesDir(), "verifikasi.jpg");
        filePath = imageFile.getAbsolutePath();
    }

    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
        // Opens only when the texture already exists and no device is held; onPause nulls
        // cameraDevice, so coming back to the screen opens it again.
        if (textureView.isAvailable() && cameraDevice == null) {
            openCamera(frontCameraActive ? getFrontCameraId() : "default");
        }
    }

    protected void onPause() {
        GlobalVariables.pause(this, receiver);
        // Releasing on pause lets other apps use the camera; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    protected void onDestroy() {
        // The reader survives camera reopenings and is closed only here.
        if (imageReader != null) imageReader.close();
        super.onDestroy();
    }

    /** The id of the front camera, or "-1". */
    String getFrontCameraId() {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Returns the first front-facing id in list order; a camera that reports no facing is
            // skipped.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) return id;
            }
        } catch (Exception e) {
            // A failure is only recorded, and the method then falls back to "-1".
            logMessage = String.valueOf(e);
        }
        return "-1";
    }

    /** Opens the camera of this id; "default" is the first one not facing the front. */
    void openCamera(String cameraId) {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (cameraId.equals("default")) {
                // Starts from the first id so that a device whose cameras all face the front still
                // opens one; with no cameras the id stays null and nothing is opened.
                cameraId = ids.length > 0 ? ids[0] : null;
                for (String id : ids) {
                    Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    // A camera with no reported facing counts as not front. For example, ids "0"
                    // (back) and "1" (front) give "0", while "1" (front) alone keeps "1".
                    if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                        cameraId = id;
                        break;
                    }
                }
            }
            // The opened device, or an error, comes back through CameraStateCallback on the
            // main-thread handler.
            if (cameraId != null) manager.openCamera(cameraId, new CameraStateCallback(this), handler);
        } catch (Exception e) {
            logMessage = String.valueOf(e);
            Log.e("camera", logMessage);
        }
    }

    /** Preview on the texture, plus the JPEG reader the capture writes to, in one session. */
    void createCameraPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // With no texture yet, no session is built.
            if (texture == null) return;
            texture.setDefaultBufferSize(WIDTH, HEIGHT);
            Surface surface = new Surface(texture);
            // The reader is made once and reused by every later session. With maxImages set to 1
            // it holds one JPEG at a time, so each acquired image has to be closed before the next
            // one can arrive.
            if (imageReader == null) {
                imageReader = ImageReader.newInstance(WIDTH, HEIGHT, ImageFormat.JPEG, 1);
                imageReader.setOnImageAvailableListener(new CaptureImageListener(this), handler);
            }
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // Preview frames go to the texture only, so the repeating request never fills the
            // reader.
            previewBuilder.addTarget(surface);
            // Both surfaces must be listed, because a capture request may only target surfaces
            // configured in its session; capturePhoto depends on the reader surface being here.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new Camera2SessionCallback(this), handler);
        } catch (Exception e) {
            logMessage = String.valueOf(e);
            Log.e("camera", logMessage);
        }
    }

    void updatePreview() {
        try {
            // Needs previewBuilder and captureSession set. A failure is stored in logMessage and
            // is not logged.
            previewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            captureSession.setRepeatingRequest(previewBuilder.build(), null, handler);
        } catch (Exception e) {
            logMessage = String.valueOf(e);
        }
    }

    /** One still capture into the reader; CaptureImageListener saves it, CaptureSessionCallback moves on. */
    void capturePhoto() {
        // Without an open device and a configured session, a tap does nothing.
        if (cameraDevice == null || captureSession == null) return;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            // A fixed rotation is written into the JPEG, 270 degrees for the front camera and 90
            // for the back; it is not read from the sensor.
            builder.set(CaptureRequest.JPEG_ORIENTATION, frontCameraActive ? 270 : 90);
            captureSession.capture(builder.build(), new CaptureSessionCallback(this), handler);
        } catch (Exception e) {
            logMessage = String.valueOf(e);
            Log.e("camera", logMessage);
        }
    }

    void closeCamera() {
        // The session is closed before the device. Nulling both is what onResume and capturePhoto
        // test for.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /** The photo at path, scaled down to at most 1280 pixels a side. */
    Bitmap loadBitmap(String path) {
        return decode(path);
    }

    /** The photo at path, scaled down to at most 1280 pixels a side. */
    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        read(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > WIDTH) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return read(path, options);
    }

    /** BitmapFactory.decodeFile through a stream; null when the file cannot be read. */
    private static Bitmap read(String path, BitmapFactory.Options options) {
        try {
            // The finally block closes the stream even when decoding throws; a missing or
            // unreadable file returns null through the IOException branch.
            InputStream in = new BufferedInputStream(new FileInputStream(path));
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
