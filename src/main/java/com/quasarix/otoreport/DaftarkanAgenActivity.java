/*
 * Combines an agent form with a paged list of the member's agents. onClick checks the three fields
 * and runs DaftarkanAgenHostA, which posts "daftaragen" behind a progress dialog and picks one of
 * three dialog classes by the reply status. loadData posts "agen" for one page and hands the reply
 * to ListDownlineActivity.append, which reports whether rows went into dataList; the adapter from
 * ListDownlineActivity.rowAdapter shows that list. Each dialog class builds and shows its dialog
 * in its constructor and passes itself or the activity to its button listeners.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers a new agent under the member (server "daftaragen") and lists, in pages, the agents the
 * member registered so far (server "agen"). A failed load offers a refresh (SessionRetryPrompt).
 */
public class DaftarkanAgenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The adapter's backing list. ListDownlineActivity.append adds to it, and only reload clears
     * it.
     */
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /**
     * page goes up by one for each reply with next "1"; reload resets it to 1 and lastPage to 0.
     */
    int page = 1, lastPage = 0;
    GlobalVariables session;
    /**
     * True only between onResume and onPause.
     */
    boolean showAlert;
    DaftarkanAgenAlertReceiver receiver = new DaftarkanAgenAlertReceiver(this);
    EditText nama, alamat, hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftarkanagenactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        session = new GlobalVariables(this);
        nama = (EditText) findViewById(R.id.nama);
        alamat = (EditText) findViewById(R.id.alamat);
        hp = (EditText) findViewById(R.id.hp);
        findViewById(R.id.daftar).setOnClickListener(this);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = ListDownlineActivity.rowAdapter(this, dataList, R.id.idinbox);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new DaftarkanAgenItemClickListener(this, "", "", ""));
        // The first page loads at once, with empty search values and an empty jenis.
        loadData("1", "", "", "");
    }

    /** The register button. */
    @Override
    public void onClick(View view) {
        // Each field is trimmed, so a field holding only spaces counts as empty. The array order
        // nama, alamat, hp matches form[0] to form[2] in the task.
        String[] form = {nama.getText().toString().trim(), alamat.getText().toString().trim(), hp.getText().toString().trim()};
        // All three fields are required; one empty field stops the send and shows a toast.
        if (form[0].isEmpty() || form[1].isEmpty() || form[2].isEmpty()) {
            Toast.makeText(this, R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
            return;
        }
        new DaftarkanAgenHostA().execute(form);
    }

    /** Loads the list again from its first page (the retry prompt's Refresh). */
    void reload() {
        // Clearing and notifying before the load empties the list on screen at once, rather than
        // when the reply arrives.
        dataList.clear();
        page = 1;
        lastPage = 0;
        adapter.notifyDataSetChanged();
        loadData("1", "", "", "");
    }

    void loadData(String page, String search1, String search2, String jenis) {
        // A new anonymous task runs on each call. Its arguments are page, search1, search2 and
        // jenis, in the same order as p[0] to p[3].
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(String... p) {
                return ServerApi.post(DaftarkanAgenActivity.this, "agen", "page", p[0], "search1", p[1], "search2", p[2], "jenis", p[3]);
            }

            @Override
            protected void onPostExecute(JSONObject reply) {
                // When append returns true, page advances on next "1" and the list is refreshed.
                // Otherwise status "2" gets the session dialog and any other reply gets the retry
                // prompt.
                if (ListDownlineActivity.append(DaftarkanAgenActivity.this, reply, dataList)) {
                    if (reply.optString("next").equals("1")) DaftarkanAgenActivity.this.page++;
                    adapter.notifyDataSetChanged();
                } else if (reply.optString("status").equals("2")) {
                    // These constructors show their dialogs themselves, so no reference is kept.
                    new DaftarkanAgenLogoutHandler(DaftarkanAgenActivity.this, reply.optString("pesan"));
                } else {
                    new SessionRetryPrompt(DaftarkanAgenActivity.this, reply.optString("pesan"));
                }
            }
        }.execute(page, search1, search2, jenis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAlert = true;
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        showAlert = false;
        GlobalVariables.pause(this, receiver);
        super.onPause();
    }

    /** Sends the form (nama, alamat, hp); "Batal" on its progress dialog only closes that dialog. */
    class DaftarkanAgenHostA extends AsyncTask<String, Void, JSONObject> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(DaftarkanAgenActivity.this);
            progress.setMessage(getString(R.string.dl_mendaftarkan));
            // The cancel button's listener is given this task.
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DaftarkanAgenCancelListener2(this));
            progress.show();
        }

        @Override
        protected JSONObject doInBackground(String... form) {
            return ServerApi.post(DaftarkanAgenActivity.this, "daftaragen", "nama", form[0], "alamat", form[1], "hp", form[2]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // Dismissed first so the result dialog is not covered by it.
            progress.dismiss();
            String status = reply.optString("status"), pesan = reply.optString("pesan");
            if (status.equals("1")) {
                // On success the form is emptied before the result dialog appears.
                nama.setText("");
                alamat.setText("");
                hp.setText("");
                new DaftarkanAgenDialogHandler(DaftarkanAgenActivity.this, pesan);
            } else if (status.equals("2")) {
                new DaftarkanAgenLogoutHandler(DaftarkanAgenActivity.this, pesan);
            } else {
                // Any status other than "1" or "2", including a missing one (optString gives ""),
                // goes to the refusal dialog.
                new DaftarkanAgenMainHandler(DaftarkanAgenActivity.this, pesan);
            }
        }
    }

    /** Registered: OK opens the screen afresh (with the new agent listed), Tutup stays. */
    static class DaftarkanAgenDialogHandler {
        final DaftarkanAgenActivity activity;

        DaftarkanAgenDialogHandler(DaftarkanAgenActivity activity, String pesan) {
            this.activity = activity;
            // Not cancelable, so the member must choose OK or Tutup.
            new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("OK", new DaftarkanAgenRestartListener(this))
                    .setNegativeButton(R.string.close, new DaftarkanAgenCancelListener(this)).show();
        }
    }

    /** The session dialog (status 2): log in again, or leave the app. */
    static class DaftarkanAgenLogoutHandler {
        final DaftarkanAgenActivity activity;

        DaftarkanAgenLogoutHandler(DaftarkanAgenActivity activity, String pesan) {
            this.activity = activity;
            // Also not cancelable. Here the negative button's listener gets the activity itself,
            // not this handler.
            new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("Logout", new DaftarkanAgenLogoutListener(this))
                    .setNegativeButton(R.string.dl_keluar, new DaftarkanAgenLogoutListener2(activity)).show();
        }
    }

    /** Registration refused (status 0): its message, OK or back to the main screen. */
    static class DaftarkanAgenMainHandler {
        final DaftarkanAgenActivity activity;

        DaftarkanAgenMainHandler(DaftarkanAgenActivity activity, String pesan) {
            this.activity = activity;
            // This dialog is cancelable, so it can also be dismissed without using either button.
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton("OK", new DaftarkanAgenSecondCancelListener(this))
                    .setNegativeButton(R.string.dl_menuutama, new DaftarkanAgenMainListener(this)).show();
        }
    }
}
