/*
 * A file upload body that ServerApi writes straight to the connection while reporting progress.
 * getContentLength gives the size for fixed-length streaming, and writeTo copies the file in 4 KB
 * reads, calling the listener after each write with the percent sent so far.
 */
package com.quasarix.otoreport.library;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file upload body that reports, while it is written, the percent sent so far. */
public class ProgressEntity {
    public interface ProgressListener {
        void onProgress(float percent);
    }

    private final File file;
    private final ProgressListener listener;

    public ProgressEntity(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    /**
     * Read fresh from the file, so it must not change between this call and writeTo.
     */
    public long getContentLength() { return file.length(); }

    public void writeTo(OutputStream out) throws IOException {
        long total = file.length(), sent = 0;
        byte[] buffer = new byte[4096];
        InputStream in = new FileInputStream(file);
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                sent += n;
                // The progress is a float: a 10000-byte file reports 40.96 after the first 4096
                // bytes and 100 after the last read.
                listener.onProgress(total == 0 ? 100f : sent * 100f / total);
            }
        } finally {
            // The file stream is closed even when writing to the connection fails.
            in.close();
        }
    }
}
