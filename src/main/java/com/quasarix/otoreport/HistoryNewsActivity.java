/*
 * Shows news a page at a time, filtered by the status and top extras, with a search box. onCreate
 * reads the filters, hands them to the item listener and starts NewsTask for page 1 with an empty
 * search. Each reply with status "1" appends its rows to newsList and, when next is "1", a
 * trailing "showmore" row. Failures open a dialog and return without touching the list.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * History News (options menu): all news, newest first, filtered by the status and top extras
 * (empty: any), a page at a time; a row opens DetailNews.
 */
public class HistoryNewsActivity extends AppCompatActivity {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    ArrayList<HashMap<String, String>> newsList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /** The page asked for last, and the one the "showmore" row asks for. */
    int currentPage = 1;
    /**
     * Set to the page after the one just loaded whenever the reply says more exists; stays 1
     * otherwise.
     */
    int nextPage = 1;

    /** Params: page, status, top, search. */
    class NewsTask extends AsyncTask<String, String, JSONObject> {
        final HistoryNewsActivity activity = HistoryNewsActivity.this;
        int page;

        @Override
        protected JSONObject doInBackground(String... params) {
            page = Integer.parseInt(params[0]);
            // Parameters are positional: page, status, top, search. The page is parsed so
            // onPostExecute can compute nextPage.
            return ServerApi.post(activity, "historynews", "page", params[0], "status", params[1], "top", params[2], "search", params[3]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            // Status "2" gets a non-cancelable dialog with a main-menu button and a close button;
            // any other value except "1" gets a plain dialog with OK. Both return before the list
            // is changed.
            if (status.equals("2")) {
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan")).setCancelable(false)
                        .setPositiveButton(R.string.msg_menuutama, new HistoryNewsLoginListener(this))
                        .setNegativeButton(R.string.close, new HistoryNewsCancelListener(this)).show();
                return;
            }
            if (!status.equals("1")) {
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton(R.string.ok, new HistoryNewsCancelListener(this)).show();
                return;
            }
            newsList.addAll(ServerApi.rows(reply));
            if (reply.optString("next").equals("1")) {
                // For example, page 1 with next "1" sets nextPage to 2. The showmore row carries
                // idnews "showmore" and the show-more text as its judul, so the adapter draws it
                // like a news row.
                nextPage = page + 1;
                HashMap<String, String> more = new HashMap<String, String>();
                more.put("idnews", "showmore");
                more.put("judul", getString(R.string.msg_showmore));
                newsList.add(more);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historynewsactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        // extra turns a missing filter into "", so the request sends an empty string rather than
        // null for that field.
        String status = extra("status");
        String top = extra("top");
        findViewById(R.id.btnback).setOnClickListener(new HistoryNewsBackListener(this));
        ((SearchView) findViewById(R.id.searchnews)).setOnQueryTextListener(new HistoryNewsSearchListener(this));
        adapter = new SimpleAdapter(this, newsList, R.layout.listnews_row,
                new String[]{"idnews", "judul", "tanggal"}, new int[]{R.id.idnews, R.id.judul, R.id.tanggal});
        ListView list = (ListView) findViewById(R.id.listnews);
        list.setAdapter(adapter);
        // The listener gets the same filters and the empty search used by the first load.
        list.setOnItemClickListener(new HistoryNewsItemClickListener(this, status, top, ""));
        loadNews("1", status, top, "");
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

    String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    void loadNews(String page, String status, String top, String search) {
        new NewsTask().execute(page, status, top, search);
    }
}
