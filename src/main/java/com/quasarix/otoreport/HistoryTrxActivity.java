/*
 * Lists the member's transactions a page at a time. HistoryTrxHost posts "historytrx" with a page
 * number, joins each row's keterangan and tujuan, formats harga into hargatxt for the adapter, and
 * appends the rows. It adds a "showmore" row when the server reports more. onItemClick either
 * replaces that row with the next page or opens StrukTransaksi2 for the tapped idtrx. Status "2"
 * goes through HistoryTrxDialogHandler; other refusals get an OK / main-menu dialog.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Data History: the member's transactions, newest first, in pages; a row opens its receipt (StrukTransaksi2). */
public class HistoryTrxActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ArrayList<HashMap<String, String>> trxList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /**
     * Page the showmore row will ask for; set to the loaded page plus one when a reply has next =
     * "1".
     */
    int nextPage = 1;
    HistoryTrxAlertReceiver receiver = new HistoryTrxAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historytrxactivity);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null || title.equals("") ? getString(R.string.hist_trx) : title);
        adapter = new SimpleAdapter(this, trxList, R.layout.historytrx_row,
                new String[]{"idtrx", "tanggal", "keterangan", "hargatxt", "status"},
                new int[]{R.id.idtrx, R.id.tanggal, R.id.keterangan, R.id.harga, R.id.status});
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        new HistoryTrxHost().execute("1");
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> row = trxList.get(position);
        // Every row, real or showmore, has an idtrx, so this lookup works for both. The showmore
        // row is removed and the adapter notified before the next page is requested, so it does
        // not stay stranded in the middle once the new rows are appended.
        if (row.get("idtrx").equals("showmore")) {
            trxList.remove(position);
            adapter.notifyDataSetChanged();
            // For example, after page 1 answered next "1", nextPage is 2 and this sends "2".
            new HistoryTrxHost().execute(String.valueOf(nextPage));
            return;
        }
        Intent intent = new Intent(this, StrukTransaksi2.class);
        // Only the transaction id is passed; StrukTransaksi2 gets nothing else from this screen.
        intent.putExtra("idtrx", row.get("idtrx"));
        startActivity(intent);
    }

    /** Loads one page of transactions; a refusal shows its message with OK / back to the main screen. */
    class HistoryTrxHost extends AsyncTask<String, Void, JSONObject> {
        HistoryTrxActivity activity = HistoryTrxActivity.this;
        int page;

        @Override
        protected JSONObject doInBackground(String... args) {
            page = Integer.parseInt(args[0]);
            return ServerApi.post(activity, "historytrx", "page", args[0]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            // Status "2" is checked first; an empty or any other status except "1" falls to the OK
            // / main-menu dialog.
            if (status.equals("2")) {
                new HistoryTrxDialogHandler().show(reply.optString("pesan"));
            } else if (!status.equals("1")) {
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setPositiveButton(R.string.ok, new HistoryTrxDialogCancelListener(this))
                        .setNegativeButton(R.string.hist_menuutama, new HistoryTrxLogoutListener2(this)).show();
            } else {
                Global global = new Global(activity);
                for (HashMap<String, String> row : ServerApi.rows(reply)) {
                    // keterangan is rewritten in place with a space between the two values; for
                    // example, a keterangan of "A" with a tujuan of "B" becomes "A B".
                    row.put("keterangan", row.get("keterangan") + " " + row.get("tujuan"));
                    row.put("hargatxt", global.formatNumber(row.get("harga")));
                    trxList.add(row);
                }
                if (reply.optString("next").equals("1")) {
                    nextPage = page + 1;
                    HashMap<String, String> more = new HashMap<String, String>();
                    more.put("idtrx", "showmore");
                    more.put("keterangan", getString(R.string.hist_showmore));
                    trxList.add(more);
                }
                // The empty toast shows only when no row at all has been loaded, since a showmore
                // row also counts.
                if (trxList.isEmpty()) Toast.makeText(activity, R.string.hist_kosong, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** The dialog for a session the server no longer accepts: log out, or back to the main screen. */
    class HistoryTrxDialogHandler {
        HistoryTrxActivity activity = HistoryTrxActivity.this;

        void show(String pesan) {
            // Not cancelable, so the user has to pick Logout or the main menu.
            new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("Logout", new HistoryTrxLogoutListener(this))
                    .setNegativeButton(R.string.hist_menuutama, new HistoryTrxMainListener(this)).show();
        }
    }
}
