/*
 * Forwards upload progress from ProgressEntity to the UploadFotoTask it was built for.
 */
package com.quasarix.otoreport;

import com.quasarix.otoreport.library.ProgressEntity;

class UploadProgressListener implements ProgressEntity.ProgressListener {

    final VerifikasiAkun2Activity.UploadFotoTask task;

    UploadProgressListener(VerifikasiAkun2Activity.UploadFotoTask task) {
        this.task = task;
    }
    /**
     * The float is truncated, so 42.9 is published as 42.
     */
    @Override
    public void onProgress(float percent)
    {
        task.publishProgress((int) percent);
    }
}
