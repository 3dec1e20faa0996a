/*
 * Shows the member's verification rows and starts the camera flow for taking a verification photo.
 * Each onResume reloads the rows with VerifikasiTask, so returning from the camera screen
 * refreshes them. The camera button's listener is kept in a field because
 * onRequestPermissionsResult calls it again after each grant. The rows list is shared with the
 * list adapter and is filled in place.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The member's verification status; its button asks for the camera permissions and opens the camera. */
public class VerifikasiAkunActivity extends AppCompatActivity {
    /**
     * Registered and unregistered with the screen's resume and pause.
     */
    final VerifikasiAlertReceiver receiver = new VerifikasiAlertReceiver(this);
    CameraPermissionClickListener cameraListener;
    /**
     * Final and handed to the adapter in onCreate, so reloads must change its contents, never the
     * reference.
     */
    final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifikasiakun);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? getString(R.string.verifjudul) : title);
        cameraListener = new CameraPermissionClickListener(this);
        findViewById(R.id.ambilfoto).setOnClickListener(cameraListener);
        findViewById(R.id.kembali).setOnClickListener(new VerifikasiBackClickListener(this));
        ((ListView) findViewById(R.id.listverifikasi)).setAdapter(new VerifikasiListAdapter(this, rows));
    }

    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
        // Runs on every resume, including the first one after onCreate, so the list always comes
        // from the server.
        new VerifikasiTask(this).execute();
    }

    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }

    /**
     * True when the device reports a camera feature.
     */
    boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /** A permission granted: ask for the next one, or open the camera; camera refused: explain and offer to ask again. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Only the first result is checked; an empty results array, as from an interrupted
        // request, falls through to the refusal branch.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            cameraListener.onClick(null);
        } else if (requestCode == 1) {
            new AlertDialog.Builder(this).setTitle(R.string.ijinkameratitle).setMessage(R.string.ijinkamera)
                    .setPositiveButton(R.string.ulangi, new VerifikasiCameraPermissionListener(this))
                    .setNegativeButton(R.string.tolak, new VerifikasiDialogCancelListener(this)).show();
        }
    }

    /** Loads the member's verification rows. */
    class VerifikasiTask extends AsyncTask<Void, Void, JSONObject> {
        final VerifikasiAkunActivity activity;
        ProgressDialog progress;

        VerifikasiTask(VerifikasiAkunActivity activity) {
            this.activity = activity;
        }

        protected void onPreExecute() {
            // The modal progress dialog blocks the screen until the reply arrives.
            progress = ProgressDialog.show(activity, null, activity.getString(R.string.verifmemuat));
        }

        protected JSONObject doInBackground(Void... v) {
            return ServerApi.post(activity, "verifikasi");
        }

        protected void onPostExecute(JSONObject reply) {
            progress.dismiss();
            String status = reply.optString("status");
            if (status.equals("1")) {
                // The rows are cleared first, so a reload replaces the list rather than appending
                // to it.
                rows.clear();
                JSONArray data = reply.optJSONArray("data");
                // A missing data array leaves the list empty.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject row = data.optJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Every field of the row becomes a string entry, however many keys the server
                    // sends.
                    for (Object key : new VerifikasiIterable(activity, row.keys())) {
                        map.put((String) key, row.optString((String) key));
                    }
                    rows.add(map);
                }
                ((VerifikasiListAdapter) ((ListView) findViewById(R.id.listverifikasi)).getAdapter()).notifyDataSetChanged();
            } else if (status.equals("2")) {
                // An expired session gets a single, non-cancelable OK button handled by
                // VerifikasiAkunHomeListener.
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan")).setCancelable(false)
                        .setPositiveButton(R.string.ok, new VerifikasiAkunHomeListener(this)).show();
            } else {
                // Other failures offer either closing or cancelling, with the pesan from the
                // server or from ServerApi's error object.
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setPositiveButton(R.string.close, new DismissBackPressListener(activity))
                        .setNegativeButton(R.string.cancel, new VerifikasiDialogCancelListener(activity)).show();
            }
        }
    }
}
