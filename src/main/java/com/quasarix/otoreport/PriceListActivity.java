/*
 * Price list screen: onCreate wires the touch and home listeners, attaches a TextWatcher to the
 * search field and starts PriceListDialog, which posts "produk" with no jenis and, on status "1",
 * creates the shared adapter. Filtering goes through the adapter's Filter both from the watcher
 * and once right after loading, so text typed while the request runs is still applied. Status "2"
 * opens PriceListMenu's logout-or-cancel dialog, and any other status a non-cancelable failure
 * alert.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/**
 * Daftar Harga (main options menu): every product's price, filtered as the search field is typed
 * (kodeproduk or keterangan, any case).
 */
public class PriceListActivity extends AppCompatActivity {
    /**
     * Null until the request succeeds; the watcher checks it, so typing before the rows arrive
     * filters nothing until the loader reapplies the text.
     */
    PriceListAdapter adapter;
    /**
     * Its own receiver type, registered only while the activity is resumed.
     */
    final PriceListAlertReceiver receiver = new PriceListAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricelistactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.rootview).setOnTouchListener(new PriceListTouchListener(this));
        findViewById(R.id.btnhome).setOnClickListener(new PriceListHomeClickListener(this));
        ((EditText) findViewById(R.id.cari)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                if (adapter != null) adapter.getFilter().filter(s);
            }
        });
        // Started on every onCreate, so a recreated activity loads the prices again.
        new PriceListDialog(this).execute();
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

    /** Loads the price rows; a refused reply shows pesan, whose button goes back to the main screen. */
    static class PriceListDialog extends AsyncTask<Void, Void, JSONObject> {
        final PriceListActivity activity;

        PriceListDialog(PriceListActivity activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // Same produk action as PilihProdukActivity's request, but without a jenis argument.
            return ServerApi.post(activity, "produk");
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            if (status.equals("1")) {
                activity.adapter = new PriceListAdapter(activity, ServerApi.rows(reply));
                ((ListView) activity.findViewById(R.id.list)).setAdapter(activity.adapter);
                String search = ((EditText) activity.findViewById(R.id.cari)).getText().toString();
                // Example: if "pul" was typed while loading, the new adapter starts unfiltered and
                // this call narrows it at once; an empty field skips the call and every row shows.
                if (!search.equals("")) activity.adapter.getFilter().filter(search);
            } else if (status.equals("2")) {
                new PriceListMenu(activity).show(reply.optString("pesan"));
            } else {
                // Not cancelable, so only OK closes it; PriceListReturnMainListener gets this task
                // as its owner.
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan"))
                        .setCancelable(false).setPositiveButton("OK", new PriceListReturnMainListener(this)).show();
            }
        }
    }

    /** The session is no longer valid: log out, or back to the main screen. */
    static class PriceListMenu {
        final PriceListActivity activity;

        PriceListMenu(PriceListActivity activity) {
            this.activity = activity;
        }

        void show(String pesan) {
            new AlertDialog.Builder(activity).setTitle(R.string.pesan).setMessage(pesan).setCancelable(false)
                    .setPositiveButton("Logout", new PriceListLogoutListener(this))
                    .setNegativeButton(R.string.cancel, new PriceListHomeListener(this)).show();
        }
    }
}
