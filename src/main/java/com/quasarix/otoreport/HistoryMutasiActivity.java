/*
 * Lists the member's mutations of one jenis a page at a time. onCreate picks the title, builds a
 * SimpleAdapter over mutasiList and starts loadMutasi for page 1 with empty dates.
 * HistoryMutasiDialog posts "historymutasi", formats each row's amount and ending balance into the
 * jumlahtxt and saldotxt keys the adapter shows, and appends the rows. When the server says there
 * is more, it also appends a "showmore" row. The item listener gets the same empty dates and the
 * jenis.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data History: the member's mutations of one jenis (extra: tambahsaldo, transfersaldo or tukarkomisi),
 * newest first, in pages; a row's popup opens its receipt (StrukMutasi) or its details (DetailMutasi).
 */
public class HistoryMutasiActivity extends AppCompatActivity {
    ArrayList<HashMap<String, String>> mutasiList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /**
     * currentPage becomes the page after the one just loaded whenever the reply has next = "1".
     */
    int currentPage = 1, lastPage;
    HistoryMutasiAlertReceiver receiver = new HistoryMutasiAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historymutasiactivity);
        String jenis = getIntent().getStringExtra("jenis");
        String title = getIntent().getStringExtra("title");
        // An absent or empty title extra is replaced by one chosen from jenis: "transfersaldo"
        // gives hist_transfersaldo, "tukarkomisi" gives hist_tukarkomisi, and any other value
        // gives hist_tambahsaldo.
        if (title == null || title.equals("")) {
            title = getString(jenis.equals("transfersaldo") ? R.string.hist_transfersaldo
                    : jenis.equals("tukarkomisi") ? R.string.hist_tukarkomisi : R.string.hist_tambahsaldo);
        }
        setTitle(title);
        findViewById(R.id.root).setOnTouchListener(new HistoryMutasiTouchListener(this));
        findViewById(R.id.btnhome).setOnClickListener(new HistoryMutasiBackToMainListener(this));
        adapter = new SimpleAdapter(this, mutasiList, R.layout.historymutasi_row,
                new String[]{"idmutasi", "tanggal", "keterangan", "jumlahtxt", "saldotxt"},
                new int[]{R.id.idmutasi, R.id.tanggal, R.id.keterangan, R.id.jumlah, R.id.saldoakhir});
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new HistoryItemClickListener(this, "", "", jenis));
        loadMutasi("1", "", "", jenis);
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

    /** Asks the server for one page of mutations of the jenis, between the dates when given. */
    void loadMutasi(String page, String from, String to, String jenis) {
        new HistoryMutasiDialog().execute(page, from, to, jenis);
    }

    /** Loads a page; a session the server no longer accepts gets the logout / back-to-main dialog. */
    class HistoryMutasiDialog extends AsyncTask<String, Void, JSONObject> {
        HistoryMutasiActivity activity = HistoryMutasiActivity.this;
        int page;

        @Override
        protected JSONObject doInBackground(String... args) {
            // The page number is parsed here so onPostExecute can compute the next page; args must
            // be page, from date, to date and jenis, in that order.
            page = Integer.parseInt(args[0]);
            return ServerApi.post(activity, "historymutasi", "page", args[0], "dari", args[1], "sampai", args[2], "jenis", args[3]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            // Status "2" gets a non-cancelable dialog offering Logout or the main menu. Any other
            // status except "1" is just a long toast and leaves the list as it is.
            if (status.equals("2")) {
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan")).setCancelable(false)
                        .setPositiveButton("Logout", new HistoryMutasiLogoutListener(this))
                        .setNegativeButton(R.string.hist_menuutama, new HistoryMutasiReturnMainListener(this)).show();
            } else if (!status.equals("1")) {
                Toast.makeText(activity, reply.optString("pesan"), Toast.LENGTH_LONG).show();
            } else {
                Global global = new Global(activity);
                for (HashMap<String, String> row : ServerApi.rows(reply)) {
                    // The added keys only feed the adapter. For example, a row with saldoakhir
                    // 1500 gets a saldotxt of the hist_saldo string, a space, then formatNumber of
                    // 1500.
                    row.put("jumlahtxt", global.formatNumber(row.get("jumlah")));
                    row.put("saldotxt", getString(R.string.hist_saldo) + " " + global.formatNumber(row.get("saldoakhir")));
                    mutasiList.add(row);
                }
                if (reply.optString("next").equals("1")) {
                    // For example, a reply to page 2 with next "1" sets currentPage to 3 and
                    // appends the showmore row. That row is marked by its idmutasi and carries the
                    // show-more text as its keterangan.
                    currentPage = page + 1;
                    HashMap<String, String> more = new HashMap<String, String>();
                    more.put("idmutasi", "showmore");
                    more.put("keterangan", getString(R.string.hist_showmore));
                    mutasiList.add(more);
                }
                // The toast fires only when nothing at all has been loaded, since any earlier row
                // or a showmore row keeps the list non-empty.
                if (mutasiList.isEmpty()) Toast.makeText(activity, R.string.hist_kosong, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
