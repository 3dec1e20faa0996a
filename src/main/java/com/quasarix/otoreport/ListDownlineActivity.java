/*
 * Pages through a member's downline. onCreate reads title, search1, search2 and jenis, binds
 * dataList to a SimpleAdapter and loads page 1. append merges each reply and adds a "showmore" row
 * when more pages follow. ListDownlineItemClickListener gets the search values so a tap can open a
 * deeper level or the next page. Refused replies open ListDownlineLogoutHandler for status 2 and
 * ListDownlineMainHandler otherwise, and each builds its dialog in its constructor.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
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
 * The member's downline in pages (server "downline"). A row with downline opens the next level:
 * extras search1 "kode=idmem" and search2 "dwn" make the server list that member's downline.
 */
public class ListDownlineActivity extends AppCompatActivity {
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /** The page the next request asks for, and the page the show-more row asked for last. */
    int page = 1, lastPage = 0;
    ListDownlineUpdateReceiver receiver = new ListDownlineUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listdownlineactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        // extra turns missing extras into "", so the first-level screen posts empty search values.
        String search1 = extra("search1"), search2 = extra("search2"), jenis = extra("jenis");
        ListView list = (ListView) findViewById(R.id.list);
        // rowAdapter and append are static and take the activity as a parameter, so they need no
        // instance state.
        adapter = rowAdapter(this, dataList, R.id.iddata);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ListDownlineItemClickListener(this, search1, search2, jenis));
        loadData("1", search1, search2, jenis);
    }

    String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** Member rows (iddata, setkiri, setkanan, downline count), the row key iddata shown in idView. */
    static SimpleAdapter rowAdapter(AppCompatActivity activity, ArrayList<HashMap<String, String>> rows, int idView) {
        // Keys and view ids pair by position: iddata to idView, setkiri to infokiri, setkanan to
        // infokanan and downline to downline; a missing key leaves that view blank.
        return new SimpleAdapter(activity, rows, R.layout.listdownline_row, new String[]{"iddata", "setkiri", "setkanan", "downline"},
                new int[]{idView, R.id.infokiri, R.id.infokanan, R.id.downline});
    }

    /** Appends the reply's rows and, when another page follows, the "showmore" row; true when done. */
    static boolean append(AppCompatActivity activity, JSONObject reply, ArrayList<HashMap<String, String>> rows) {
        // Any status other than "1" adds nothing, which leaves the caller to tell status 2 from
        // the rest.
        if (!reply.optString("status").equals("1")) return false;
        rows.addAll(ServerApi.rows(reply));
        if (reply.optString("next").equals("1")) {
            HashMap<String, String> more = new HashMap<String, String>();
            // The marker row carries only iddata "showmore" and the label in setkiri, so setkanan
            // and downline show blank.
            more.put("iddata", "showmore");
            more.put("setkiri", activity.getString(R.string.dl_showmore));
            rows.add(more);
        }
        return true;
    }

    void loadData(String page, String search1, String search2, String jenis) {
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(String... p) {
                return ServerApi.post(ListDownlineActivity.this, "downline", "page", p[0], "search1", p[1], "search2", p[2], "jenis", p[3]);
            }

            @Override
            protected void onPostExecute(JSONObject reply) {
                if (append(ListDownlineActivity.this, reply, dataList)) {
                    // page advances only when another page follows; after page 1 with next "1" it
                    // reads 2.
                    if (reply.optString("next").equals("1")) ListDownlineActivity.this.page++;
                    adapter.notifyDataSetChanged();
                } else if (reply.optString("status").equals("2")) {
                    // Constructed for the dialog it shows; only its button listeners keep a
                    // reference to the object.
                    new ListDownlineLogoutHandler(ListDownlineActivity.this, reply.optString("pesan"));
                } else {
                    new ListDownlineMainHandler(ListDownlineActivity.this, reply.optString("pesan"));
                }
            }
        }.execute(page, search1, search2, jenis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, the reverse of onResume's order.
        GlobalVariables.pause(this, receiver);
        super.onPause();
    }

    /** The session dialog (reply status 2): log out, or back to the main screen. */
    static class ListDownlineLogoutHandler {
        final ListDownlineActivity activity;

        ListDownlineLogoutHandler(ListDownlineActivity activity, String pesan) {
            this.activity = activity;
            new AlertDialog.Builder(activity).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("Logout", new ListDownlineLogoutListener(this))
                    .setNegativeButton(R.string.dl_menuutama, new ListDownlineBackListener(this)).show();
        }
    }

    /** A refused request (reply status 0): its message, OK or back to the main screen. */
    static class ListDownlineMainHandler {
        final ListDownlineActivity activity;

        ListDownlineMainHandler(ListDownlineActivity activity, String pesan) {
            this.activity = activity;
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton("OK", new ListDownlineDialogCancelListener(this))
                    .setNegativeButton(R.string.dl_menuutama, new ListDownlineMainListener(this)).show();
        }
    }
}
