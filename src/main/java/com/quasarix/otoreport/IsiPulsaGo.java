/*
 * Confirms and places a purchase. onCreate reads the order extras and looks the chosen id up in
 * the JSON product list from the "output" extra to build the order summary. When a password is
 * stored, it asks for it first. NetAsync starts TransaksiTask, which posts id, tujuan, qty and
 * enduser to "transaksi". The reply goes to IsiPulsaGoMenu for statuses 1 and 2 and to
 * IsiPulsaGoDialogs otherwise. The small helper classes hold the activity so their listeners can
 * reach it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Last step of a purchase: shows the order (the chosen product out of the product list in
 * "output") and sends it to the server's transaksi, which pays it from the member's saldo.
 */
public class IsiPulsaGo extends AppCompatActivity {
    String id;
    String nomorTujuan;
    String jenis;
    String title;
    String descNoTujuan;
    String styleInput;
    String output;
    String qty;
    String enduser;
    /**
     * Starts empty so it is never null when no product row matches or "output" is missing or
     * unreadable.
     */
    String kodeProduk = "";
    GlobalVariables globalVariables;
    /** This screen's updsts alert (no listener file of its own). */
    final BroadcastReceiver receiver = new ServerAlertReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isipulsago);
        globalVariables = new GlobalVariables(this);
        // ProdukItemClickListener sends the product id under an empty key (a hidden string).
        id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : getIntent().getStringExtra("");
        nomorTujuan = getIntent().hasExtra("tujuan") ? getIntent().getStringExtra("tujuan") : "";
        jenis = getIntent().getStringExtra("jenis");
        title = getIntent().getStringExtra("title");
        descNoTujuan = getIntent().getStringExtra("descnotujuan");
        styleInput = getIntent().getStringExtra("styleinput");
        output = getIntent().getStringExtra("output");
        qty = getIntent().getStringExtra("qty");
        enduser = getIntent().getStringExtra("enduser");
        if (title != null) setTitle(title);
        StringBuilder order = new StringBuilder();
        if (output != null) try {
            JSONArray data = new JSONObject(output).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                // Every row whose itemId equals id is appended, so two matching rows would print
                // back to back; a row without itemId compares as the empty string that optString
                // returns.
                if (row.optString("itemId").equals(id)) {
                    kodeProduk = row.optString("kodeproduk");
                    order.append(kodeProduk).append(" - ").append(row.optString("keterangan"))
                            .append("\nHarga: Rp ").append(new Global(this).formatNumber(row.optString("harga")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        order.append("\nTujuan: ").append(nomorTujuan);
        // The quantity and customer ID lines appear only when those extras are non-empty, e.g. qty
        // "2" adds "Jumlah: 2".
        if (qty != null && !qty.equals("")) order.append("\nJumlah: ").append(qty);
        if (enduser != null && !enduser.equals("")) order.append("\nID pelanggan: ").append(enduser);
        ((TextView) findViewById(R.id.detail)).setText(order);
        findViewById(R.id.btnsubmit).setOnClickListener(new IsiPulsaSubmitClickListener(this));
        findViewById(R.id.btnback).setOnClickListener(new IsiPulsaBackClickListener(this));
        // An empty or unset setpassword skips the check; any stored value puts up the blocking
        // password dialog before the order can be sent.
        String password = PreferenceManager.getDefaultSharedPreferences(this).getString("setpassword", "");
        if (password != null && !password.equals("")) askPassword();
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

    /** The member's own password guards the screen; a wrong one offers retry or logout (PasswordCheckListener2). */
    void askPassword() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Not cancelable, so back or an outside tap cannot dismiss it; the only way out is OK,
        // handled by PasswordCheckListener2 with the typed field.
        new AlertDialog.Builder(this).setTitle("Password").setView(input).setCancelable(false)
                .setPositiveButton("OK", new PasswordCheckListener2(this, input)).show();
    }

    /** Sends the order; the button stays off until the reply came. */
    void NetAsync(View view) {
        // Disabled so repeated taps cannot post the same order twice while TransaksiTask runs.
        view.setEnabled(false);
        new TransaksiTask(this).execute();
    }

    static class TransaksiTask extends AsyncTask<Void, Void, JSONObject> {
        final IsiPulsaGo activity;

        TransaksiTask(IsiPulsaGo activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // Reads the activity's fields on the worker thread; qty and enduser are passed as read
            // from the intent, so they may be null.
            return ServerApi.post(activity, "transaksi", "id", activity.id, "tujuan", activity.nomorTujuan,
                    "qty", activity.qty, "enduser", activity.enduser);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // Looked up by id rather than taken from the view NetAsync disabled, and re-enabled
            // before any dialog whatever the status.
            activity.findViewById(R.id.btnsubmit).setEnabled(true);
            String status = reply.optString("status");
            // Status 1 means done and 2 means the session ended, and IsiPulsaGoMenu shows both;
            // any other value, a missing status included, goes to IsiPulsaGoDialogs.
            if (status.equals("1") || status.equals("2")) {
                new IsiPulsaGoMenu(activity).show(status, reply.optString("pesan"));
            } else {
                // The task is passed along so IsiPulsaGoBackListener receives it.
                new IsiPulsaGoDialogs(activity).show(this, reply.optString("pesan"));
            }
        }
    }

    /** The result: done (buy again, or stay) or the session ended (log out). */
    static class IsiPulsaGoMenu {
        final IsiPulsaGo activity;

        IsiPulsaGoMenu(IsiPulsaGo activity) {
            this.activity = activity;
        }

        void show(String status, String pesan) {
            // Not cancelable, so one of the buttons must be chosen.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.pesan).setMessage(pesan).setCancelable(false);
            if (status.equals("1")) {
                builder.setPositiveButton(R.string.buy_lagi, new IsiPulsaGoConfirmListener(this))
                        .setNegativeButton(R.string.ok, new IsiPulsaGoCancelListener(this));
            } else {
                builder.setPositiveButton("Logout", new IsiPulsaGoLogoutListener(this));
            }
            builder.show();
        }
    }

    /** The server refused the order: keep it (OK) or start again from the number (back). */
    static class IsiPulsaGoDialogs {
        final IsiPulsaGo activity;

        IsiPulsaGoDialogs(IsiPulsaGo activity) {
            this.activity = activity;
        }

        void show(TransaksiTask task, String pesan) {
            new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(pesan)
                    .setPositiveButton(R.string.ok, new IsiPulsaGoDismissListener(this))
                    .setNegativeButton(R.string.buy_kembali, new IsiPulsaGoBackListener(task)).show();
        }
    }
}
