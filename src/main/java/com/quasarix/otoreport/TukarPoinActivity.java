/*
 * Lists the prizes the server offers and opens a detail screen for the one tapped. onCreate starts
 * PrizeTask through reload(), and the task's reply decides what happens next: a filled list, a
 * logout prompt when the session has expired, or a retry prompt. The prizes field is shared
 * between the task, which replaces it, and onItemClick, which reads it by row position. That
 * position stays valid because the same list is handed to the adapter.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The server's prizes; a prize opens DetailHadiah, where it is redeemed for points. */
public class TukarPoinActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Registered only while the screen is resumed, through GlobalVariables.resume and pause.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    GlobalVariables session;
    /**
     * Empty until the first successful reply; until then the list has no adapter, so there is
     * nothing to click.
     */
    ArrayList<HashMap<String, String>> prizes = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tukarpoinactivity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.poin_tukarpoin));
        session = new GlobalVariables(this);
        findViewById(R.id.btnhome).setOnClickListener(new TukarPoinBackListener(this));
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(this);
        reload();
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

    /** Loads the prize list; RequestRetryPrompt calls it again after a failure. */
    void reload() {
        new PrizeTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes prizes directly, because the adapter was built over this very list.
        HashMap<String, String> prize = prizes.get(position);
        Intent intent = new Intent(this, DetailHadiah.class);
        // Every field of the row becomes a string extra, including the computed "info" field.
        for (String key : prize.keySet()) intent.putExtra(key, prize.get(key));
        // Written after the loop, so a server field named "title" is overwritten by the prize's
        // nama.
        intent.putExtra("title", prize.get("nama"));
        startActivity(intent);
    }

    class PrizeTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            // ServerApi.post always returns an object, a built failure when the request fails, so
            // onPostExecute never receives null.
            return ServerApi.post(TukarPoinActivity.this, "hadiah");
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            if (status.equals("1")) {
                prizes = ServerApi.rows(reply);
                // Adds a display-only field for the second text line; for example poin "500" and
                // keterangan "Voucher" give "500 poin - Voucher", and a missing field appears as
                // "null".
                for (HashMap<String, String> prize : prizes) prize.put("info", prize.get("poin") + " poin - " + prize.get("keterangan"));
                ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(TukarPoinActivity.this, prizes,
                        android.R.layout.simple_list_item_2, new String[]{"nama", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
            } else if (status.equals("2")) {
                // Status "2" means the session is no longer valid, so the dialog offers Logout or
                // closing the dialog, not a retry.
                new AlertDialog.Builder(TukarPoinActivity.this).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setPositiveButton("Logout", new TukarPoinLogoutListener2(TukarPoinActivity.this))
                        .setNegativeButton(R.string.close, new TukarPoinDismissListener(TukarPoinActivity.this)).show();
            } else {
                // Any other status, including the "0" that ServerApi builds for network errors,
                // shows the server's or the exception's pesan with a retry prompt.
                new RequestRetryPrompt(TukarPoinActivity.this).show(reply.optString("pesan"));
            }
        }
    }
}
