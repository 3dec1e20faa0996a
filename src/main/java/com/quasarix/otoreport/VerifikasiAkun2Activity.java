/*
 * Previews a photo file given by path and uploads it to the server with a horizontal progress bar.
 * onCreate decodes the file into the image view and wires the send button. UploadFotoTask streams
 * the file through ProgressEntity, whose listener reports back through publishProgress, and then
 * shows a result dialog. The logout and cancel listeners used in that dialog receive the task
 * itself.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ProgressEntity;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.io.File;

/** Shows the photo just taken (extra "file") and sends it to the server for verification. */
public class VerifikasiAkun2Activity extends AppCompatActivity {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    File fotoFile;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifikasiakun2);
        String path = getIntent().getStringExtra("file");
        // A missing extra becomes an empty path, which never exists, so no image is shown.
        fotoFile = new File(path == null ? "" : path);
        if (fotoFile.exists()) {
            ((ImageView) findViewById(R.id.foto)).setImageBitmap(Camera2Activity.decode(fotoFile.getAbsolutePath()));
        }
        findViewById(R.id.kirimfoto).setOnClickListener(new UploadFotoClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }

    /** Uploads fotoFile, showing the percent sent. */
    class UploadFotoTask extends AsyncTask<Void, Integer, JSONObject> {
        final VerifikasiAkun2Activity activity;
        ProgressDialog progress;

        UploadFotoTask(VerifikasiAkun2Activity activity) {
            this.activity = activity;
        }

        /**
         * AsyncTask.publishProgress is protected; this wrapper lets the upload listener in the
         * same package push a percent onto the UI thread.
         */
        void publishProgress(int percent) {
            super.publishProgress(percent);
        }

        protected void onPreExecute() {
            progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage(activity.getString(R.string.verifmengirim));
            // A maximum of 100 matches the 0-100 percent range that ProgressEntity reports.
            progress.setMax(100);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            progress.setCancelable(false);
            progress.show();
        }

        protected JSONObject doInBackground(Void... v) {
            // fotoFile becomes the whole request body; the upload sends no extra form pairs, only
            // the session's idmem and token in the address.
            return ServerApi.upload(activity, "uploadfoto", new ProgressEntity(fotoFile, new UploadProgressListener(this)));
        }

        protected void onProgressUpdate(Integer... percent) {
            progress.setProgress(percent[0]);
        }

        protected void onPostExecute(JSONObject reply) {
            // Dismissed before the result dialog, whatever the status.
            progress.dismiss();
            String status = reply.optString("status");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"));
            // An expired session gets a non-cancelable dialog; success and refusal share one OK
            // handler and differ only in the title.
            if (status.equals("2")) {
                builder.setTitle(R.string.gagal).setCancelable(false).setPositiveButton(R.string.ok, new VerifikasiLogoutListener(this));
            } else {
                builder.setTitle(status.equals("1") ? R.string.verifberhasil : R.string.gagal).setPositiveButton(R.string.ok, new VerifikasiCancelListener(this));
            }
            builder.show();
        }
    }
}
