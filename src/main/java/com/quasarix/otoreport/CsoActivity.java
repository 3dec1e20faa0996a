/*
 * Keeps the CS thread in messageList, which a SimpleAdapter shows. LoadMessagesTask fetches pages
 * from the server action "cs". A page load appends rows and, when the reply says more exist, adds
 * a "showmore" row. A page "0" load asks for page 1 again and puts only unseen messages at the
 * top. scheduleRefresh posts a CsoRefreshRunnable on the main-thread handler after each page load,
 * and onResume and onPause turn autoRefresh on and off and clear pending posts. A status "2" reply
 * stops refreshing and shows the session dialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "Hubungi CS": the member's messages with customer service, newest page first, older pages
 * through the "showmore" row, the newest page fetched again on a timer while the screen is open.
 */
public class CsoActivity extends AppCompatActivity {
    /**
     * Ten seconds between refreshes.
     */
    static final long REFRESH_MS = 10000;

    ArrayList<HashMap<String, String>> messageList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    ListView listView;
    /**
     * The task clears this when it ends or is cancelled, but only while it is still the latest
     * one, so a newer load is never lost.
     */
    LoadMessagesTask loadTask;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True between onResume and onPause, unless a status "2" reply turns it off; scheduleRefresh
     * posts nothing while it is false.
     */
    boolean autoRefresh;
    /** The page the "showmore" row asks for next, and the one asked for last. */
    int offset = 1;
    int lastOffset = 1;
    /**
     * Taken from the "jenis" extra, or an empty string when the extra is missing; every load sends
     * it.
     */
    String jenis;
    CsoAlertReceiver receiver;

    /** Session ended (status 2): log out or stay. */
    class CsoMenu {
        final CsoActivity activity = CsoActivity.this;

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                    .setPositiveButton(R.string.msg_login, new CsoLogoutListener(this))
                    .setNegativeButton(R.string.close, new CsoDismissListener(this)).show();
        }
    }

    /** Refused (status 0): close, or back to the main screen. */
    class CsoDialog {
        final CsoActivity activity = CsoActivity.this;

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton(R.string.ok, new CsoCancelListener(this))
                    .setNegativeButton(R.string.msg_menuutama, new CsoReturnMainListener(this)).show();
        }
    }

    /** No message yet: back to the main screen. */
    class CsoMainReturnDialog {
        final CsoActivity activity = CsoActivity.this;

        void show() {
            new AlertDialog.Builder(activity).setMessage(R.string.msg_belumadapesan)
                    .setPositiveButton(R.string.ok, new CsoMainReturnListener(this)).show();
        }
    }

    /** Params: page ("0" = the timer's look for new messages), jenis, key, value. */
    class LoadMessagesTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        String page;

        @Override
        protected JSONObject doInBackground(ArrayList<String>... params) {
            page = params[0].get(0);
            // Only page and jenis are posted. Page "0" is sent as page 1, so a refresh always
            // fetches the newest page.
            return ServerApi.post(CsoActivity.this, "cs", "page", page.equals("0") ? "1" : page, "jenis", params[0].get(1));
        }

        @Override
        protected void onCancelled() {
            // A cancelled task frees loadTask the same way onPostExecute does.
            if (loadTask == this) loadTask = null;
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            if (loadTask == this) loadTask = null;
            String status = reply.optString("status");
            boolean refresh = page.equals("0");
            if (status.equals("2")) {
                // Refreshing stops until the next onResume, and pending posts are dropped before
                // the dialog appears.
                autoRefresh = false;
                handler.removeCallbacksAndMessages(null);
                new CsoMenu().show(reply.optString("pesan"));
                return;
            }
            // Only page loads restart the timer, and they do so even when they fail; a refresh
            // reply never reschedules here.
            if (!refresh) scheduleRefresh();
            if (!status.equals("1")) {
                // A failed refresh stays silent; a failed page load shows the refusal dialog.
                if (!refresh) new CsoDialog().show(reply.optString("pesan"));
                return;
            }
            ArrayList<HashMap<String, String>> rows = ServerApi.rows(reply);
            if (refresh) {
                // New messages go on top, above the newest one shown.
                int at = 0;
                for (HashMap<String, String> row : rows) {
                    if (!shown(row.get("idpesan"))) messageList.add(at++, row);
                }
            } else {
                // An empty first page means there are no messages yet, so that dialog offers only
                // the way back.
                if (rows.isEmpty() && page.equals("1")) new CsoMainReturnDialog().show();
                messageList.addAll(rows);
                if (reply.optString("next").equals("1")) {
                    // For example, page "2" with next "1" sets offset to 3. The row added below is
                    // told apart from real messages by its "showmore" id.
                    offset = Integer.parseInt(page) + 1;
                    HashMap<String, String> more = new HashMap<String, String>();
                    more.put("idpesan", "showmore");
                    more.put("pesan", getString(R.string.msg_showmore));
                    messageList.add(more);
                }
            }
            // A single notify covers both branches.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A linear search by idpesan. A null id never counts as shown, so a refresh always inserts
     * rows that have no id.
     */
    boolean shown(String idpesan) {
        for (HashMap<String, String> row : messageList) {
            if (idpesan != null && idpesan.equals(row.get("idpesan"))) return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csoactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        jenis = getIntent().getStringExtra("jenis") == null ? "" : getIntent().getStringExtra("jenis");
        receiver = new CsoAlertReceiver(this);
        findViewById(R.id.csoroot).setOnTouchListener(new CsoKeyboardHideListener(this));
        findViewById(R.id.btnback).setOnClickListener(new CancelCsoListener(this));
        listView = (ListView) findViewById(R.id.listpesan);
        listView.setOnTouchListener(new CsoKeyboardDismissListener(this));
        // Each key maps to the view in the same position of the row layout.
        adapter = new SimpleAdapter(this, messageList, R.layout.listcso_row,
                new String[]{"idpesan", "pengirim", "tanggal", "pesan"},
                new int[]{R.id.idpesan, R.id.pengirim, R.id.tanggal, R.id.isipesan});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CsoItemClickListener(this, jenis, "", ""));
        listView.setOnItemLongClickListener(new CsoCopyItemListener(this));
        loadMessages("1", jenis, "", "");
    }

    /**
     * Makes a new task on every call, because an AsyncTask runs once. Any earlier task keeps
     * running, and loadTask points at the newest one.
     */
    void loadMessages(String page, String type, String key, String value) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(page);
        params.add(type);
        params.add(key);
        params.add(value);
        loadTask = new LoadMessagesTask();
        loadTask.execute(params);
    }

    /** One refresh REFRESH_MS from now (replacing any pending one) while autoRefresh is on. */
    void scheduleRefresh() {
        // Clearing first keeps at most one refresh pending, however often this is called.
        handler.removeCallbacksAndMessages(null);
        if (autoRefresh) handler.postDelayed(new CsoRefreshRunnable(this), REFRESH_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the timer on and queues a refresh REFRESH_MS after the screen comes back.
        autoRefresh = true;
        scheduleRefresh();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending refreshes are dropped so that none fires while the screen is hidden.
        autoRefresh = false;
        handler.removeCallbacksAndMessages(null);
        GlobalVariables.pause(this, receiver);
    }
}
