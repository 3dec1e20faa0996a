/*
 * Keeps the inbox conversation. load posts the list action named by tujuan and replaces messages
 * with the reply's rows, while NetAsync posts "kirimsms" with lastMessage. Both go through run,
 * which packs the action and its field pairs into one list for InboxTask. After a send succeeds
 * the task leaves the list alone and posts load to the main-thread handler RELOAD_MS later, so the
 * list is read back from the server. Status "2" and other refusals open the two dialog holders
 * instead.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
 * The member's inbox (tujuanTxt names the server's list, "InboxSMS"): messages oldest first; a
 * message typed below is shown at once, sent, and the list is read again shortly after.
 */
public class HistoryInboxActivity extends AppCompatActivity {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    /**
     * Delay in milliseconds between a successful send and the list being read again: two seconds.
     */
    static final long RELOAD_MS = 2000;

    ArrayList<HashMap<String, String>> messages = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    ListView listView;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the task started last; each call to run replaces it.
     */
    AsyncTask<ArrayList<String>, String, JSONObject> netTask;
    String lastMessage;
    View sendButton;
    String tujuan;

    /** Session ended (status 2): log out or stay. */
    class InboxDialogHolder {
        final HistoryInboxActivity activity = HistoryInboxActivity.this;

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                    .setPositiveButton(R.string.msg_login, new HistoryInboxLogoutListener(this))
                    .setNegativeButton(R.string.close, new DismissInboxListener(this)).show();
        }
    }

    /** Refused (status 0): back to the main screen, or close. */
    class InboxDetailHolder {
        final HistoryInboxActivity activity = HistoryInboxActivity.this;

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton(R.string.msg_menuutama, new ReturnToMainListener(this))
                    .setNegativeButton(R.string.close, null).show();
        }
    }

    /** Params: the action, then its field pairs. */
    class InboxTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        String action;

        @Override
        protected JSONObject doInBackground(ArrayList<String>... params) {
            // The action is kept in a field so onPostExecute can tell a list read from a send;
            // AsyncTask runs doInBackground before onPostExecute, so the field is set by then.
            action = params[0].get(0);
            // The rest of the list is the field pairs. For run("kirimsms", "pesan", text) the list
            // is [kirimsms, pesan, text], action is "kirimsms" and the fields are [pesan, text].
            return ServerApi.post(HistoryInboxActivity.this, action, params[0].subList(1, params[0].size()).toArray(new String[0]));
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            // Status "2" is tested first; any other value except "1", including an empty one,
            // shows the refusal dialog.
            if (status.equals("2")) {
                new InboxDialogHolder().show(reply.optString("pesan"));
            } else if (!status.equals("1")) {
                new InboxDetailHolder().show(reply.optString("pesan"));
            } else if (action.equals(tujuan)) {
                messages.clear();
                messages.addAll(ServerApi.rows(reply));
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            } else {
                // Any other successful action is a send. The reload is posted on the main looper
                // because an AsyncTask must be started from the UI thread.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        load();
                    }
                }, RELOAD_MS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyinboxactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        // A missing tujuanTxt extra falls back to "InboxSMS", which then becomes the action that
        // load posts.
        tujuan = getIntent().getStringExtra("tujuanTxt") == null ? "InboxSMS" : getIntent().getStringExtra("tujuanTxt");
        findViewById(R.id.inboxroot).setOnTouchListener(new HistoryInboxTouchListener(this));
        findViewById(R.id.btnback).setOnClickListener(new HistoryInboxBackListener(this));
        sendButton = findViewById(R.id.btnkirim);
        sendButton.setOnClickListener(new HistoryInboxSendClickListener(this));
        listView = (ListView) findViewById(R.id.listinbox);
        listView.setOnTouchListener(new HistoryInboxTouchListener2(this));
        listView.setOnItemLongClickListener(new HistoryInboxLongClickListener(this));
        adapter = new SimpleAdapter(this, messages, R.layout.listinbox_row,
                new String[]{"tgl", "pesan"}, new int[]{R.id.tgl, R.id.isipesan});
        listView.setAdapter(adapter);
        load();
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

    void load() {
        run(tujuan);
    }

    /** Sends lastMessage (already shown in the list). */
    void NetAsync(View v) {
        run("kirimsms", "pesan", lastMessage);
    }

    void run(String... params) {
        ArrayList<String> list = new ArrayList<String>();
        // Copies the varargs into an ArrayList because InboxTask takes one list as its parameter.
        for (String p : params) list.add(p);
        netTask = new InboxTask();
        netTask.execute(list);
    }
}
