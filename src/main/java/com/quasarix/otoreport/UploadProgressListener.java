package com.quasarix.otoreport;

import com.quasarix.otoreport.library.ProgressEntity;

class UploadProgressListener implements ProgressEntity.ProgressListener {

    final VerifikasiAkun2Activity.UploadFotoTask task;

    UploadProgressListener(VerifikasiAkun2Activity.UploadFotoTask a_) {
        this.task = a_;
    }
    @Override
    public void onProgress(float prc)
    {
        task.publishProgress((int) prc);
    }
}
