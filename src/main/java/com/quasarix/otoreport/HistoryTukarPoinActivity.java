/*
 * Lists prize-exchange history one server page at a time. onCreate binds TukarPoinAdapter to the
 * shared rows list and starts the first load by calling onClick itself. Each HistoryTask then
 * posts the next page number, appends the reply's rows and shows the more-rows link only when the
 * server flags another page. The page counter advances only after a successful reply, so it always
 * names the last page loaded. The receiver is registered through GlobalVariables only between
 * onResume and onPause.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The member's prize exchanges in TukarPoinAdapter, page by page. The adapter takes no "showmore"
 * row, so the more-rows link sits under the list.
 */
public class HistoryTukarPoinActivity extends AppCompatActivity implements View.OnClickListener {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
    TukarPoinAdapter adapter;
    View showMore;
    /**
     * Last page loaded successfully; it starts at 0, so the first request asks for page 1.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historytukarpoinactivity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.poin_history));
        findViewById(R.id.root).setOnTouchListener(new HistoryTukarPoinTouchListener(this));
        findViewById(R.id.btnback).setOnClickListener(new HistoryTukarPoinBackListener(this));
        adapter = new TukarPoinAdapter(this, rows);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        showMore = findViewById(R.id.showmore);
        showMore.setOnClickListener(this);
        // Must come after showMore is assigned, since onClick hides it before starting the first
        // request.
        onClick(showMore);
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

    /** The "showmore" link: loads the next page. */
    @Override
    public void onClick(View view) {
        // Hidden while a request runs so a second tap cannot ask for the same page twice;
        // onPostExecute shows it again only when "next" is "1".
        showMore.setVisibility(View.GONE);
        new HistoryTask().execute(String.valueOf(page + 1));
    }

    class HistoryTask extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            return ServerApi.post(HistoryTukarPoinActivity.this, "historytukarpoin", "page", params[0]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            if (!reply.optString("status").equals("1")) {
                new AlertDialog.Builder(HistoryTukarPoinActivity.this).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setPositiveButton("OK", null).show();
                return;
            }
            // Counts the page only on status "1"; a refused page leaves the counter unchanged and
            // the link hidden.
            page++;
            rows.addAll(ServerApi.rows(reply));
            adapter.notifyDataSetChanged();
            showMore.setVisibility(reply.optString("next").equals("1") ? View.VISIBLE : View.GONE);
            // Checked after appending, so the prompt appears only when the first successful page
            // brings no rows.
            if (rows.isEmpty()) new TukarPoinOwner(HistoryTukarPoinActivity.this).show();
        }
    }

    /** The way to TukarPoinActivity when there is no exchange yet. */
    static class TukarPoinOwner {
        final HistoryTukarPoinActivity activity;

        TukarPoinOwner(HistoryTukarPoinActivity activity) {
            this.activity = activity;
        }

        void show() {
            new AlertDialog.Builder(activity).setTitle(R.string.poin_history).setMessage(R.string.poin_kosong)
                    .setPositiveButton(R.string.poin_tukarpoin, new OpenTukarPoinListener(this))
                    .setNegativeButton(R.string.close, null).show();
        }
    }
}
