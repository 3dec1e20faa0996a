/*
 * Handles each image the camera's ImageReader delivers. It copies the first plane's bytes and
 * writes them to the Camera2Activity's imageFile. It then reloads the picture through
 * loadBitmap(filePath) and rewrites imageFile as JPEG. Write failures are printed and swallowed,
 * and an acquired image is closed on every path.
 */
package com.quasarix.otoreport;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    CaptureImageListener(Camera2Activity activity) {
        this.activity = activity;
    }

    private void saveImage(byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(this.activity.imageFile);
        // The first stream is closed in finally, so the handle is released even if write fails;
        // the rewrite below opens the file again from the start.
        try { out.write(bytes); } finally { out.close(); }
        // reload the saved picture and store it again as JPEG at quality 70
        Bitmap bmp = this.activity.loadBitmap(this.activity.filePath);
        out = new FileOutputStream(this.activity.imageFile);
        try { bmp.compress(Bitmap.CompressFormat.JPEG,70,out); } finally { out.close(); }
    }

    public void onImageAvailable(ImageReader reader) {
        Image image = null;
        try {
            image = reader.acquireLatestImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // The array is sized by capacity and the whole buffer is drained into it.
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            saveImage(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The image can still be null here if acquireLatestImage threw, hence the check before
            // closing.
            if (image != null) {
                image.close();
            }
        }
    }

    private final Camera2Activity activity;
}
