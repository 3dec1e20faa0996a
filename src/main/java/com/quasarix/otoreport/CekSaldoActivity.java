/*
 * Gets the member's rows from the server action "ceksaldo" through CekSaldoRestartHandler. That
 * task posts an action name with key-value pairs and handles the JSON reply on the UI thread. The
 * same task runs the other actions, such as "klaimreferral", whose replies appear in a dialog
 * instead of the list. setReferral and claimReferral build the dialogs whose listeners start those
 * actions. CekSaldoLogoutHandler both shows the session-ended dialog and is handed to the list's
 * item-click listener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The member's saldo, komisi, poin, referral and account rows; a tap opens the row's actions. */
public class CekSaldoActivity extends AppCompatActivity {
    /**
     * The list adapter's backing data; this class only ever appends to it.
     */
    final ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
    /**
     * Passed to GlobalVariables.resume and pause, paired across onResume and onPause.
     */
    final CekSaldoAlertReceiver receiver = new CekSaldoAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceksaldoactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new ProductMenuItemClickListener(new CekSaldoLogoutHandler(this)));
        // The first load sends no key-value pairs, so the post gets an empty pairs array.
        new CekSaldoRestartHandler(this).execute("ceksaldo");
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

    /** Prompts for the member's new referral code. */
    void setReferral() {
        EditText input = new EditText(this);
        PromptDialogListener prompt = new PromptDialogListener(this, input);
        new AlertDialog.Builder(this).setTitle("Set Kode Referral").setView(input)
                .setPositiveButton(R.string.ok, prompt).setNegativeButton(R.string.cancel, new PromptDialogCancelListener(prompt)).show();
    }

    /** Asks before the referral bonus is claimed into saldo. */
    void claimReferral() {
        ConfirmDialogListener confirm = new ConfirmDialogListener(this);
        new AlertDialog.Builder(this).setTitle(R.string.konfirmasi).setMessage("Klaim bonus referral ke saldo?")
                .setPositiveButton(R.string.ya, confirm).setNegativeButton(R.string.tidak, new ConfirmDialogCancelListener(confirm)).show();
    }

    /** Holds the screen for the row menu and for the session dialog. */
    static class CekSaldoLogoutHandler {
        final CekSaldoActivity activity;

        CekSaldoLogoutHandler(CekSaldoActivity activity) { this.activity = activity; }

        void show(String pesan) {
            // Shows the server's message with Logout and Menu Utama buttons; status "2" replies
            // use it.
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton("Logout", new CekSaldoLogoutListener(this))
                    .setNegativeButton("Menu Utama", new CekSaldoMainListener(this)).show();
        }
    }

    /** Runs a server action (action, key, value...): ceksaldo fills the list; others answer in a dialog that reloads. */
    static class CekSaldoRestartHandler extends AsyncTask<String, Void, JSONObject> {
        final CekSaldoActivity activity;
        boolean load;

        CekSaldoRestartHandler(CekSaldoActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... p) {
            // Only the "ceksaldo" action fills the list; any other action goes to the message
            // dialog.
            load = p[0].equals("ceksaldo");
            // Everything after the action name is passed on as alternating key and value strings;
            // with the action alone the array is empty.
            String[] pairs = new String[p.length - 1];
            System.arraycopy(p, 1, pairs, 0, pairs.length);
            return ServerApi.post(activity, p[0], pairs);
        }

        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            // Status "2" (session ended) takes priority over everything, for ceksaldo too.
            if (status.equals("2")) {
                new CekSaldoLogoutHandler(activity).show(reply.optString("pesan"));
            } else if (load && status.equals("1")) {
                // Rows pass through CekSaldoIterable before being appended, and a new adapter is
                // set after each successful load.
                for (Object row : new CekSaldoIterable(activity, ServerApi.rows(reply).iterator())) {
                    activity.itemList.add((HashMap<String, String>) row);
                }
                ((ListView) activity.findViewById(R.id.list)).setAdapter(new VerifikasiListAdapter(activity, activity.itemList));
            } else {
                // Covers every other reply: a success from a non-ceksaldo action labels the button
                // OK, and any failure labels it with the ulangi string. Both listeners get this
                // task.
                new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setPositiveButton(status.equals("1") ? "OK" : activity.getString(R.string.ulangi), new CekSaldoRestartListener(this))
                        .setNegativeButton("Tutup", new CekSaldoDismissListener(this)).show();
            }
        }
    }
}
