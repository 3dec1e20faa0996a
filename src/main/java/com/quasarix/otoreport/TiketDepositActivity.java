/*
 * Lets the member request a deposit ticket and browse the tickets already made. onCreate wires the
 * buttons and the list, then starts TiketDepositHost. That task posts "listtiket" with the current
 * page and appends the returned rows to the tickets list, which TiketDepositAdapter displays. When
 * the server reports more rows, a placeholder row with iddata "showmore" goes at the end; tapping
 * it loads the next page, while tapping a real row opens DetailTiketDeposit. NetAsync sends the
 * entered nominal through DepositResultHost, which stores the ticket's copy texts on the activity
 * and shows the ticket in a dialog filled by bind.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Tambah saldo: the member asks for a deposit ticket and sees the tickets made so far. */
public class TiketDepositActivity extends AppCompatActivity {
    /**
     * DepositResultHost sets these before it builds the ticket dialog and its copy-button
     * listeners: account number, amount, ticket code and the server's whole message.
     */
    String copyText, firstCopyText, secondCopyText, thirdCopyText;
    View rootView;
    boolean submitted;
    /**
     * Page to request next from "listtiket". It starts at 1, and TiketDepositHost advances it only
     * when a reply carries next = "1".
     */
    int page = 1;
    /**
     * The adapter reads this list directly, and rows are appended page after page. The last row
     * may be the "showmore" placeholder, which is removed before the next page is fetched, so it
     * only ever sits at the end.
     */
    final ArrayList<HashMap<String, String>> tickets = new ArrayList<HashMap<String, String>>();
    TiketDepositAdapter adapter;
    /**
     * Passed to GlobalVariables.resume in onResume and to GlobalVariables.pause in onPause, so the
     * two calls stay paired over the screen's visible life.
     */
    final BroadcastReceiver receiver = new ServerAlertReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiketdepositactivity);
        rootView = findViewById(R.id.root);
        rootView.setOnTouchListener(new TiketDepositTouchListener(this));
        findViewById(R.id.list).setOnTouchListener(new HideKeyboardTouchListener3(this));
        findViewById(R.id.btnsubmit).setOnClickListener(new TiketDepositSubmitListener(this));
        findViewById(R.id.btnkembali).setOnClickListener(new TiketDepositBackListener(this));
        // The adapter is given the tickets list itself, so changes to the list reach the screen
        // once notifyDataSetChanged is called.
        adapter = new TiketDepositAdapter(this, tickets);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row, the placeholder included, has an iddata key; the value "showmore" is
                // what marks the placeholder.
                String iddata = tickets.get(position).get("iddata");
                if (iddata.equals("showmore")) {
                    // Removing the placeholder first keeps it from being stranded in the middle
                    // once the next page's rows are appended after it.
                    tickets.remove(position);
                    // page was already advanced when the placeholder was added. For example, after
                    // page 1 arrives with next "1", page becomes 2, and this tap requests page 2.
                    new TiketDepositHost(TiketDepositActivity.this).execute();
                } else {
                    startActivity(new Intent(TiketDepositActivity.this, DetailTiketDeposit.class).putExtra("iddata", iddata));
                }
            }
        });
        // The first load requests page 1, the field's starting value.
        new TiketDepositHost(this).execute();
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

    /** Sends the nominal; the server answers with the ticket. */
    void NetAsync(View view) {
        // Thousands separators are removed before sending, so "50,000" goes out as "50000".
        String nominal = ((EditText) findViewById(R.id.nominal)).getText().toString().replaceAll(",", "");
        new DepositResultHost(this).execute(nominal);
    }

    /** The ticket's texts, shared with DetailTiketDeposit: bank account, amount to transfer, ticket code. */
    static void bind(View view, JSONObject ticket) {
        ((TextView) view.findViewById(R.id.infobank)).setText(ticket.optString("bank") + " " + ticket.optString("norek") + "\na.n. " + ticket.optString("atasnama"));
        ((TextView) view.findViewById(R.id.infojumlah)).setText("Rp " + ticket.optString("jumlah"));
        ((TextView) view.findViewById(R.id.infokode)).setText(ticket.optString("kode") + " (" + ticket.optString("status") + ", " + ticket.optString("waktu") + ")");
    }

    /** Loads the member's tickets, a page at a time. */
    static class TiketDepositHost extends AsyncTask<Void, Void, JSONObject> {
        final TiketDepositActivity activity;

        TiketDepositHost(TiketDepositActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(Void... v) {
            // Runs off the main thread and reads page at the moment of the request.
            return ServerApi.post(activity, "listtiket", "page", String.valueOf(activity.page));
        }

        protected void onPostExecute(JSONObject reply) {
            // Status "1" appends rows and "2" offers Logout. Anything else offers a retry,
            // including a missing status, which optString reads as "".
            String status = reply.optString("status");
            if (status.equals("1")) {
                activity.tickets.addAll(ServerApi.rows(reply));
                if (reply.optString("next").equals("1")) {
                    // Example: with page at 1 and next "1", page becomes 2 and the placeholder is
                    // added. A reply without next leaves page unchanged and adds no placeholder.
                    activity.page++;
                    HashMap<String, String> more = new HashMap<String, String>();
                    more.put("iddata", "showmore");
                    // The placeholder fills kode and status like a ticket row, with the prompt
                    // text as its kode.
                    more.put("kode", "Tampilkan lebih banyak");
                    more.put("status", "");
                    activity.tickets.add(more);
                }
                // Needed because the rows were added straight to the list the adapter reads.
                activity.adapter.notifyDataSetChanged();
            } else if (status.equals("2")) {
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton("Logout", new TiketDepositLogoutListener(this))
                        .setNegativeButton("Tutup", new TiketDepositCancelListener(this)).show();
            } else {
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton("Ulangi", new TiketDepositBackListener2(this))
                        .setNegativeButton("Tutup", new TiketDepositCancelListener(this)).show();
            }
        }
    }

    /** Creates the ticket and shows it with its copy buttons. */
    static class DepositResultHost extends AsyncTask<String, Void, JSONObject> {
        final TiketDepositActivity activity;

        DepositResultHost(TiketDepositActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... nominal) {
            return ServerApi.post(activity, "tiketdeposit", "nominal", nominal[0]);
        }

        protected void onPostExecute(JSONObject reply) {
            // optJSONObject gives null when data is missing or not an object, so a status of "1"
            // with no ticket is handled like a failure.
            JSONObject ticket = reply.optJSONObject("data");
            if (!reply.optString("status").equals("1") || ticket == null) {
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton("OK", new TiketDepositHomeListener(this)).show();
                return;
            }
            // These are set before the listeners below are created, so the copy buttons use this
            // ticket's values.
            activity.firstCopyText = ticket.optString("norek");
            activity.secondCopyText = ticket.optString("jumlah");
            activity.thirdCopyText = ticket.optString("kode");
            activity.copyText = reply.optString("pesan");
            // The same layout DetailTiketDeposit uses, filled here through bind.
            View view = activity.getLayoutInflater().inflate(R.layout.detailtiketdeposit, null);
            bind(view, ticket);
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Tiket " + ticket.optString("kode")).setMessage(reply.optString("pesan"))
                    .setView(view).setPositiveButton("Menu Utama", new TiketDepositHomeListener(this)).create();
            view.findViewById(R.id.btncopy1).setOnClickListener(new TiketDepositCopyListener(activity));
            view.findViewById(R.id.btncopy2).setOnClickListener(new TiketDepositCopyPrimaryListener(activity));
            view.findViewById(R.id.btncopy3).setOnClickListener(new TiketDepositCopySecondaryListener(activity));
            view.findViewById(R.id.btncopyall).setOnClickListener(new CopyDepositClickListener(activity));
            // The finish button receives the dialog itself. The dialog is created first and shown
            // only after every button is wired.
            view.findViewById(R.id.btnselesai).setOnClickListener(new TiketDepositDialogListener(activity, dialog));
            dialog.show();
        }
    }
}
