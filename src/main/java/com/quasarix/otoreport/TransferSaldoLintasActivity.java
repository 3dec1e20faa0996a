/*
 * Combines a transfer form with the member's transfer history. TransferSaldoShowForm hides the
 * button row and shows the form. onCreate binds a SimpleAdapter to dataList and loads page 1 of
 * "historytransfer" with the intent's tujuanTxt. TransferSaldoLintasDismissHandler appends each
 * page, stores the following page number in nextPage, and ends the list with a "showmore" row when
 * the server reports more. NetAsync posts the transfer through TransferSaldoLintasCancelHandler;
 * on success it closes the form, empties the list and reloads from page 1. Status "2" in either
 * reply opens TransferSaldoLintasLogoutHandler.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The transfer form (tile), with the member's transfers below it, a page at a time. */
public class TransferSaldoLintasActivity extends AppCompatActivity {
    SimpleAdapter adapter;
    /**
     * Rows are shown through the keys iddata, tanggal and pesan. The placeholder sets only iddata
     * and pesan, so its prompt appears in the pesan cell.
     */
    final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    View formView;
    /**
     * nextPage is one past the page last loaded while more remain. Both fields go back to 1 when a
     * successful transfer reloads the history.
     */
    int loadedPage = 1, nextPage = 1;
    /**
     * True only between onResume and onPause, so it tells whether the screen is in the foreground.
     */
    boolean showAlert;
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfersaldolintasactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        formView = findViewById(R.id.layoutform);
        formView.setOnTouchListener(new TransferSaldoTouchListener2(this));
        findViewById(R.id.root).setOnTouchListener(new TransferSaldoLintasTouchListener(this));
        findViewById(R.id.btntransfer).setOnClickListener(new TransferSaldoShowForm());
        findViewById(R.id.btnkembali).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finish(); }
        });
        findViewById(R.id.btnbatal).setOnClickListener(new TransferSaldoResetListener2(this));
        findViewById(R.id.btnsubmit).setOnClickListener(new TransferSaldoSubmitListener2(this));
        adapter = new SimpleAdapter(this, dataList, R.layout.transfersaldo_row, new String[]{"iddata", "tanggal", "pesan"},
                new int[]{R.id.iddata, R.id.tanggal, R.id.pesan});
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        // Given the same action, key and value that loadData receives below, so taps are tied to
        // the same history request.
        list.setOnItemClickListener(new ShowMoreItemClickListener(this, "historytransfer", "tujuanTxt", getIntent().getStringExtra("tujuanTxt")));
        list.setOnItemLongClickListener(new TransferSaldoLintasLongClickListener(this));
        // Page 1 loads as soon as the screen opens.
        loadData("1", "historytransfer", "tujuanTxt", getIntent().getStringExtra("tujuanTxt"));
    }

    /** Shows the form, hides the buttons. */
    class TransferSaldoShowForm implements View.OnClickListener {
        public void onClick(View v) {
            findViewById(R.id.layoutbutton).setVisibility(View.GONE);
            formView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAlert = true;
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        showAlert = false;
        GlobalVariables.pause(this, receiver);
    }

    /** Asks the server (action) for a page of rows, with one more field. */
    void loadData(String page, String action, String key, String value) {
        // A missing extra is sent as an empty string rather than null.
        new TransferSaldoLintasDismissHandler(this).execute(page, action, key, value == null ? "" : value);
    }

    /** Sends the transfer. */
    void NetAsync(View view) {
        // Destination and amount, in that order; commas are stripped from the amount, as in the
        // other transfer screen.
        new TransferSaldoLintasCancelHandler(this).execute(((EditText) findViewById(R.id.idmember)).getText().toString(),
                ((EditText) findViewById(R.id.jumlah)).getText().toString().replaceAll(",", ""));
    }

    /** The transfer: its answer in a dialog; on success the history starts again from page 1. */
    static class TransferSaldoLintasCancelHandler extends AsyncTask<String, Void, JSONObject> {
        final TransferSaldoLintasActivity activity;

        TransferSaldoLintasCancelHandler(TransferSaldoLintasActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... params) {
            return ServerApi.post(activity, "transfersaldo", "tujuan", params[0], "jumlah", params[1]);
        }

        protected void onPostExecute(JSONObject reply) {
            // Status "2" shows only the logout dialog and returns early. Every other status shows
            // the server's message with OK.
            if (reply.optString("status").equals("2")) {
                new TransferSaldoLintasLogoutHandler(activity).show(reply.optString("pesan"));
                return;
            }
            new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                    .setPositiveButton("OK", new TransferSaldoLintasCancelListener(this)).show();
            if (reply.optString("status").equals("1")) {
                // performClick runs btnbatal's listener, TransferSaldoResetListener2, just as a
                // real tap would.
                activity.findViewById(R.id.btnbatal).performClick();
                // Clearing first keeps the old rows and any placeholder from appearing next to the
                // reloaded page 1.
                activity.dataList.clear();
                activity.loadedPage = activity.nextPage = 1;
                activity.loadData("1", "historytransfer", "tujuanTxt", activity.getIntent().getStringExtra("tujuanTxt"));
            }
        }
    }

    /** One page of the history. */
    static class TransferSaldoLintasDismissHandler extends AsyncTask<String, Void, JSONObject> {
        final TransferSaldoLintasActivity activity;
        /**
         * Saved from the request, so onPostExecute can work out nextPage from the page that was
         * actually fetched.
         */
        int page;

        TransferSaldoLintasDismissHandler(TransferSaldoLintasActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... params) {
            // params are page, action, key and value, in that order; page must be a digit string
            // for parseInt.
            page = Integer.parseInt(params[0]);
            return ServerApi.post(activity, params[1], "page", params[0], params[2], params[3]);
        }

        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            if (status.equals("1")) {
                activity.dataList.addAll(ServerApi.rows(reply));
                if (reply.optString("next").equals("1")) {
                    // Example: after page 3 arrives with next "1", nextPage becomes 4 and a
                    // placeholder row is appended.
                    activity.nextPage = page + 1;
                    HashMap<String, String> more = new HashMap<String, String>();
                    more.put("iddata", "showmore");
                    more.put("pesan", "Tampilkan lebih banyak");
                    activity.dataList.add(more);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (status.equals("2")) {
                new TransferSaldoLintasLogoutHandler(activity).show(reply.optString("pesan"));
            } else {
                // Other failures offer a return to the main menu or closing the dialog; the list
                // keeps what it had.
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton("Menu Utama", new TransferSaldoLintasBackListener(this))
                        .setNegativeButton("Tutup", new TransferSaldoLintasDismissListener(this)).show();
            }
        }
    }

    /** The session is no longer valid: back to the main screen. */
    static class TransferSaldoLintasLogoutHandler {
        final TransferSaldoLintasActivity activity;

        TransferSaldoLintasLogoutHandler(TransferSaldoLintasActivity activity) { this.activity = activity; }

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton("OK", new TransferSaldoLintasDismissListener2(this)).show();
        }
    }
}
