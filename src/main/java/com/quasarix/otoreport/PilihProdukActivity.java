/*
 * Product picker: onCreate copies the previous step's extras into fields, shows the destination
 * number and starts ProdukDialogHost, which posts "produk" with the jenis. Status "1" fills the
 * list and hands the whole reply to ProdukItemClickListener, status "2" opens
 * PilihProdukDialogHost's logout-or-cancel dialog, and any other status shows a non-cancelable
 * failure alert. The fields are read back later by the listeners that receive this activity.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/**
 * Second step: the server's products of the jenis (open or closed); a tap goes on to the
 * quantity, end-user or payment step (ProdukItemClickListener).
 */
public class PilihProdukActivity extends AppCompatActivity {
    /**
     * Built with logout false, so OK on an updsts alert only closes it; registered only between
     * onResume and onPause.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    String tujuan;
    String jenis;
    String title;
    String descNoTujuan;
    String styleInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pilihprodukactivity);
        // Kept as fields so the next step can forward the same values; any of them is null when
        // the extra is absent.
        tujuan = getIntent().getStringExtra("tujuan");
        jenis = getIntent().getStringExtra("jenis");
        title = getIntent().getStringExtra("title");
        descNoTujuan = getIntent().getStringExtra("descnotujuan");
        styleInput = getIntent().getStringExtra("styleinput");
        if (title != null) setTitle(title);
        ((TextView) findViewById(R.id.tujuan)).setText(tujuan);
        findViewById(R.id.btnhome).setOnClickListener(new BackToMainListener(this));
        // Started on every onCreate, so a recreated activity, for example after rotation, fetches
        // the products again.
        new ProdukDialogHost(this).execute();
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

    /** Loads the products; a refused reply shows pesan, whose button goes back to the main screen. */
    static class ProdukDialogHost extends AsyncTask<Void, Void, JSONObject> {
        final PilihProdukActivity activity;

        ProdukDialogHost(PilihProdukActivity activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // The jenis from the intent is the only filter sent; a null jenis is passed as is.
            return ServerApi.post(activity, "produk", "jenis", activity.jenis);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            if (status.equals("1")) {
                ListView list = (ListView) activity.findViewById(R.id.list);
                list.setAdapter(new PriceListAdapter(activity, ServerApi.rows(reply)));
                // The full reply is handed over, not only the rows, so the click listener works
                // from the same data the list shows.
                list.setOnItemClickListener(new ProdukItemClickListener(activity, reply));
            } else if (status.equals("2")) {
                new PilihProdukDialogHost(activity).show(reply.optString("pesan"));
            } else {
                // Not cancelable, so only OK closes it; PilihProdukCancelListener gets this task
                // as its owner.
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setCancelable(false).setPositiveButton("OK", new PilihProdukCancelListener(this)).show();
            }
        }
    }

    /** The session is no longer valid: log out, or back to the main screen. */
    static class PilihProdukDialogHost {
        final PilihProdukActivity activity;

        PilihProdukDialogHost(PilihProdukActivity activity) {
            this.activity = activity;
        }

        void show(String pesan) {
            new AlertDialog.Builder(activity).setTitle(R.string.pesan).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("Logout", new PilihProdukLogoutListener(this))
                    .setNegativeButton(R.string.cancel, new PilihProdukHomeListener(this)).show();
        }
    }
}
