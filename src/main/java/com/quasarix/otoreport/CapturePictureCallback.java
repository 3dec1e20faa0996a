package com.quasarix.otoreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CapturePictureCallback implements android.hardware.Camera.PictureCallback
{
    final CameraActivity activity;

    CapturePictureCallback(CameraActivity cameraactivity)
    {
        this.activity = cameraactivity;
    }

    public void onPictureTaken(byte[] data, Camera camera)
    {
        // With no output file, it returns and stays on the camera screen.
        File file = activity.getOutputMediaFile(1);
        if(file == null)
            return;
        try
        {
            // Write the raw capture, then overwrite it with the processed bitmap at JPEG quality 70
            FileOutputStream rawOut = new FileOutputStream(file);
            try { rawOut.write(data); } finally { rawOut.close(); }
            // Reads the image back from activity.filePath, which must point at the file written
            // just above.
            Bitmap bitmap = activity.loadBitmap(activity.filePath);
            FileOutputStream jpegOut = new FileOutputStream(file);
            try { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, jpegOut); } finally { jpegOut.close(); }
        }
        // A failed write stays on the camera screen with the preview running again, for another try.
        catch(IOException ioexception) { camera.startPreview(); return; }
        Intent intent = new Intent(activity.getApplicationContext(), VerifikasiAkun2Activity.class);
        intent.putExtra("file", activity.filePath);
        activity.startActivity(intent);
        activity.finish();
    }
}
