/*
 * Sends saldo to another member in steps. If a password is stored in the default shared
 * preferences, a dialog that cannot be cancelled asks for it first. NetAsync opens
 * TransferSaldoDialog, which shows the destination and amount for confirmation. Its "Ya" button
 * starts TransferSaldoConfirm with the destination id and the amount without commas. The
 * "transfersaldo" reply then picks the dialog: success offers the main menu, status "2" goes to
 * TransferSaldoMenu with Logout, and any other status goes to TransferSaldoDialogs with a retry.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/** Moves saldo to another member: the form, a confirmation, then the server's answer. */
public class TransferSaldoActivity extends AppCompatActivity {
    /**
     * The amount field. It is read as typed for the confirmation text and, with commas removed,
     * for the request.
     */
    EditText amountInput;
    View rootView;
    GlobalVariables session;
    boolean submitted;
    /**
     * Passed to GlobalVariables.resume and GlobalVariables.pause in the matching lifecycle
     * methods.
     */
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfersaldoactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        session = new GlobalVariables(this);
        rootView = findViewById(R.id.root);
        rootView.setOnTouchListener(new TransferSaldoTouchListener(this));
        amountInput = (EditText) findViewById(R.id.jumlah);
        amountInput.addTextChangedListener(new TransferSaldoAmountWatcher(this));
        findViewById(R.id.btntransfer).setOnClickListener(new TransferSaldoShowFormListener(this));
        findViewById(R.id.btnbatal).setOnClickListener(new TransferSaldoHideFormListener(this));
        findViewById(R.id.btnkembali).setOnClickListener(new TransferSaldoBackToMainListener(this));
        findViewById(R.id.btnsubmit).setOnClickListener(new TransferSaldoSubmitListener(this));
        // Called after every listener is set; it returns at once when no password is stored.
        askPassword();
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

    /**
     * Static helper that formats a digit string with Global.formatNumber. Global is built without
     * a context, so no activity is needed to call it.
     */
    static String formatAmount(String digits) {
        return new Global(null).formatNumber(digits);
    }

    /** While a password is set, the screen asks for it first. */
    void askPassword() {
        // Only whether the setpassword key exists matters here. The typed text goes to
        // PasswordCheckClickListener, not to a comparison in this method.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("setpassword", null) == null) return;
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
        // leaving OK as the only way on.
        new AlertDialog.Builder(this).setTitle("Password").setView(input).setCancelable(false)
                .setPositiveButton("OK", new PasswordCheckClickListener(this, input)).show();
    }

    /** Asks to confirm the transfer. */
    void NetAsync(View view) {
        // No request is sent here; the transfer starts only from the confirmation's positive
        // button.
        new TransferSaldoDialog(this).show();
    }

    /** The confirmation: "Ya" sends the transfer. */
    static class TransferSaldoDialog implements DialogInterface.OnClickListener {
        final TransferSaldoActivity activity;

        TransferSaldoDialog(TransferSaldoActivity activity) { this.activity = activity; }

        void show() {
            // Read for the message here and again in onClick, so the request uses whatever the
            // field holds when "Ya" is pressed.
            String tujuan = ((EditText) activity.findViewById(R.id.idmember)).getText().toString();
            new AlertDialog.Builder(activity).setTitle(R.string.konfirmasi)
                    .setMessage("Transfer Rp " + activity.amountInput.getText() + " ke " + tujuan + "?")
                    .setPositiveButton(R.string.ya, this).setNegativeButton(R.string.tidak, new TransferSaldoCancelListener(this)).show();
        }

        /**
         * which is not checked, because this listener is set only as the positive button.
         */
        public void onClick(DialogInterface dialog, int which) {
            // Destination first, amount second, matching params[0] and params[1] below. For
            // example, "1,250,000" is sent as "1250000".
            new TransferSaldoConfirm(activity).execute(((EditText) activity.findViewById(R.id.idmember)).getText().toString(),
                    activity.amountInput.getText().toString().replaceAll(",", ""));
        }
    }

    /** Sends the transfer and shows the result. */
    static class TransferSaldoConfirm extends AsyncTask<String, Void, JSONObject> {
        final TransferSaldoActivity activity;

        TransferSaldoConfirm(TransferSaldoActivity activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... params) {
            // The two values are posted under the keys tujuan and jumlah to the transfersaldo
            // action.
            return ServerApi.post(activity, "transfersaldo", "tujuan", params[0], "jumlah", params[1]);
        }

        protected void onPostExecute(JSONObject reply) {
            // A missing status reads as "" and falls through to the retry dialog.
            String status = reply.optString("status");
            if (status.equals("1")) {
                new AlertDialog.Builder(activity).setTitle("Sukses").setMessage(reply.optString("pesan"))
                        .setPositiveButton("Menu Utama", new TransferSaldoReturnMainListener(this))
                        .setNegativeButton("Tutup", new TransferSaldoSecondCancelListener(this)).show();
            } else if (status.equals("2")) {
                // Status "2" gets the dialog that offers Logout or a return to the main menu.
                new TransferSaldoMenu(activity).show(reply.optString("pesan"));
            } else {
                new TransferSaldoDialogs(activity).show(reply.optString("pesan"));
            }
        }
    }

    /** A refused transfer: try again or close. */
    static class TransferSaldoDialogs {
        final TransferSaldoActivity activity;

        TransferSaldoDialogs(TransferSaldoActivity activity) { this.activity = activity; }

        void show(String pesan) {
            new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(pesan)
                    .setPositiveButton(R.string.ulangi, new TransferSaldoResetListener(this))
                    .setNegativeButton("Tutup", new TransferSaldoDismissListener(this)).show();
        }
    }

    /** The session is no longer valid: log out or go back to the main screen. */
    static class TransferSaldoMenu {
        final TransferSaldoActivity activity;

        TransferSaldoMenu(TransferSaldoActivity activity) { this.activity = activity; }

        void show(String pesan) {
            new AlertDialog.Builder(activity).setMessage(pesan)
                    .setPositiveButton("Logout", new TransferSaldoLogoutListener(activity))
                    .setNegativeButton("Menu Utama", new TransferSaldoLoginListener(this)).show();
        }
    }
}
