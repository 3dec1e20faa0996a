/*
 * Registration screen: onCreate wires the submit, home and touch listeners and asks Firebase for
 * an instance id in the background, while regId starts from the stored "regID" preference.
 * NetAsync reads the three fields and runs PendaftaranCancelHandler, which shows a progress dialog
 * and posts the daftar request. On status "1" it stores the phone and returns to MainActivity; any
 * other status opens PendaftaranDismissHandler's dialog. The receiver is registered only between
 * onResume and onPause.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/** Registration: name, address and phone go to the server, which texts an OTP for MainActivity's form. */
public class PendaftaranActivity extends AppCompatActivity {
    /**
     * Sent as regid with the registration; null if the preference was never stored, and the
     * request sends whatever value it holds when doInBackground runs.
     */
    String regId;
    PendaftaranAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pendaftaran);
        receiver = new PendaftaranAlertReceiver(this);
        regId = PreferenceManager.getDefaultSharedPreferences(this).getString("regID", null);
        // Completes asynchronously through PendaftaranTokenListener, which gets this activity, so
        // a registration submitted first does not wait for it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new PendaftaranTokenListener(this));
        findViewById(R.id.pendaftaranroot).setOnTouchListener(new PendaftaranTouchListener(this));
        findViewById(R.id.btndaftar).setOnClickListener(new PendaftaranSubmitListener(this));
        findViewById(R.id.btnhome).setOnClickListener(new PendaftaranHomeClickListener(this));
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

    void NetAsync(View view) {
        // The field values go in a fixed order, name, address, phone, which doInBackground reads
        // as data[0], data[1] and data[2].
        new PendaftaranCancelHandler().execute(text(R.id.daftarNama), text(R.id.daftarAlamat), text(R.id.daftarHP));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    /** The registration request, with a progress dialog whose button only closes it. */
    class PendaftaranCancelHandler extends AsyncTask<String, Void, JSONObject> {
        ProgressDialog progress;
        String hp;

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(PendaftaranActivity.this);
            progress.setMessage("Mendaftar...");
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new PendaftaranCancelListener(this));
            progress.show();
        }

        @Override
        protected JSONObject doInBackground(String... data) {
            // Kept in a field because onPostExecute needs the phone number to save it after a
            // successful reply.
            hp = data[2];
            return ServerApi.post(PendaftaranActivity.this, "daftar", "nama", data[0], "alamat", data[1], "hp", hp, "regid", regId);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            progress.dismiss();
            // Only status "1" counts as success; a missing status reads as an empty string through
            // optString and goes to the failure dialog.
            if (reply.optString("status").equals("1")) {
                AppCacheHelper.getInstance(PendaftaranActivity.this).savePhone(hp);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it; finish() then also drops this form, so Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // The dialog shows the server's pesan; its two buttons get the handler as owner.
                new PendaftaranDismissHandler().show(reply.optString("pesan"));
            }
        }
    }

    /** The dialog of a refused registration. */
    class PendaftaranDismissHandler {
        void show(String pesan) {
            new AlertDialog.Builder(PendaftaranActivity.this).setTitle(R.string.gagal).setMessage(pesan)
                    .setPositiveButton("OK", new PendaftaranDismissListener(this))
                    .setNegativeButton(R.string.ulangi, new PendaftaranDismissListener2(this)).show();
        }
    }
}
