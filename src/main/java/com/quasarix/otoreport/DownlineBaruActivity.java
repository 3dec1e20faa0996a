/*
 * Shows a server list page by page. load starts an AsyncTask that posts the action named by the
 * tujuanTxt extra with the current page, and ListDownlineActivity.append adds the reply's rows to
 * dataList. The page counter moves on only after an append that reports success. A failure shows
 * the reply's message as a toast and leaves the counter alone, so the same page is asked for again
 * next time.
 */
package com.quasarix.otoreport;

import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screen of the tiles that show one server list: asks the server for the rows of its tujuanTxt
 * extra (the action of that name), in pages, and lists them (iddata, setkiri, setkanan) under the
 * title extra. PelangganBaru, CekTagihan, CekBooking and HistoryBelanja are this screen.
 */
public class DownlineBaruActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    VerifikasiListAdapter adapter;
    /**
     * Page to ask for next; starts at 1 and rises by one after each successful append.
     */
    int page = 1;
    BroadcastReceiver receiver = new ServerAlertReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downlinebaruactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new VerifikasiListAdapter(this, dataList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        load();
    }

    /** Only the "showmore" row reacts: it gives way to the next page. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is recognized by the text of its iddata view, not by the list data. For example,
        // a row whose iddata reads "showmore" is removed and the next page loaded; a tap on any
        // other row does nothing.
        if (((TextView) view.findViewById(R.id.iddata)).getText().toString().equals("showmore")) {
            dataList.remove(position);
            adapter.notifyDataSetChanged();
            load();
        }
    }

    void load() {
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(String... params) {
                return ServerApi.post(DownlineBaruActivity.this, params[0], "page", params[1]);
            }

            @Override
            protected void onPostExecute(JSONObject reply) {
                if (ListDownlineActivity.append(DownlineBaruActivity.this, reply, dataList)) {
                    page++;
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(DownlineBaruActivity.this, reply.optString("pesan"), Toast.LENGTH_LONG).show();
                }
            }
        }.execute(getIntent().getStringExtra("tujuanTxt"), String.valueOf(page));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        GlobalVariables.pause(this, receiver);
        super.onPause();
    }
}
