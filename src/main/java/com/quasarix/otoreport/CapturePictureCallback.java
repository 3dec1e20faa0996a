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

    public void onPictureTaken(byte[] abyte0, Camera camera)
    {
        // With no output file, it returns and stays on the camera screen.
        File file1 = activity.getOutputMediaFile(1);
        if(file1 == null)
            return;
        try
        {
            // Write the raw capture, then overwrite it with the processed bitmap at JPEG quality 70
            FileOutputStream fileoutputstream = new FileOutputStream(file1);
            try { fileoutputstream.write(abyte0); } finally { fileoutputstream.close(); }
            // Reads the image back from activity.filePath, which must point at the file written
            // just above.
            Bitmap bitmap = activity.loadBitmap(activity.filePath);
            FileOutputStream fileoutputstream1 = new FileOutputStream(file1);
            try { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, fileoutputstream1); } finally { fileoutputstream1.close(); }
        }
        // A failed write stays on the camera screen with the preview running again, for another try.
        catch(IOException ioexception) { camera.startPreview(); return; }
        Intent intent = new Intent(activity.getApplicationContext(), VerifikasiAkun2Activity.class);
        intent.putExtra("file", activity.filePath);
        activity.startActivity(intent);
        activity.finish();
    }
}
