/*
 * Lets the member type an amount of points and exchange it on the server, showing the cached point
 * balance. onCreate shows the balance from AppCacheHelper, wires the amount field's text watcher
 * and the exchange button, and first asks for a password if one has been set. TukarPoinTask reads
 * the field, posts it, and on success caches the reply and updates the balance shown. The
 * showAlert and isActive flags are shared with the listener and receiver classes that this screen
 * builds.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/** Exchanges an amount of the member's points into saldo (server "tukarpoin"). */
public class TukarPoinSaldoActivity extends AppCompatActivity {
    EditText amountInput;
    TextView poinText;
    boolean isActive, showAlert;
    GlobalVariables globalVariables, session;
    /**
     * Receives the package's update broadcasts only between onResume and onPause.
     */
    final TukarPoinUpdateReceiver receiver = new TukarPoinUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tukarpoinsaldoactivity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : getString(R.string.poin_tukarsaldo));
        globalVariables = session = new GlobalVariables(this);
        poinText = (TextView) findViewById(R.id.poin);
        // The starting balance is the cached member data from the last login or refresh, not a
        // fresh server value.
        poinText.setText(formatAmount(AppCacheHelper.getInstance(this).getMemberData().get("poin")));
        amountInput = (EditText) findViewById(R.id.jumlah);
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        findViewById(R.id.btntukar).setOnClickListener(new TukarPoinClickListener(this));
        // The password dialog appears only when the default preferences hold a setpassword value;
        // with none, the screen opens unguarded.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("setpassword", null) != null) promptPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kept in step with the receiver's registration, so the screen's helper classes can tell
        // whether it is in front.
        isActive = true;
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        GlobalVariables.pause(this, receiver);
    }

    /** "1234" gives "1,234" (the amount field's grouping). */
    static String formatAmount(String amount) {
        return new Global(null).formatNumber(amount);
    }

    /** The setpassword guard: TukarPoinPasswordListener reacts to a wrong password. */
    void promptPassword() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(R.string.poin_password).setView(input).setCancelable(false)
                .setPositiveButton("OK", new TukarPoinPasswordListener(this, input)).show();
    }

    class TukarPoinTask extends AsyncTask<Void, Void, JSONObject> {
        String poin;

        @Override
        protected void onPreExecute() {
            // The watcher groups digits with commas, so they are stripped before sending: "1,234"
            // is sent as "1234".
            poin = amountInput.getText().toString().replaceAll(",", "");
            if (poin.isEmpty()) {
                showAlert = false;
                Toast.makeText(getApplicationContext(), R.string.poin_isijumlah, Toast.LENGTH_SHORT).show();
                // A cancelled AsyncTask still runs doInBackground, but onCancelled is called
                // instead of onPostExecute, so an empty field never reaches the result dialog.
                cancel(false);
            }
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // The cancelled check keeps an empty amount from being posted.
            return isCancelled() ? null : ServerApi.post(TukarPoinSaldoActivity.this, "tukarpoin", "poin", poin);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            showAlert = false;
            String status = reply.optString("status");
            AlertDialog.Builder builder = new AlertDialog.Builder(TukarPoinSaldoActivity.this).setMessage(reply.optString("pesan"));
            if (status.equals("1")) {
                // The reply's data object replaces the cached member, so other screens that read
                // getMemberData see the new balance.
                AppCacheHelper.getInstance(TukarPoinSaldoActivity.this).save(reply);
                // The balance shown is taken from the same reply that was just cached.
                poinText.setText(formatAmount(reply.optJSONObject("data").optString("poin")));
                amountInput.setText("");
                builder.setTitle(R.string.poin_tukarsaldo).setPositiveButton("OK", null);
            } else if (status.equals("2")) {
                // Not cancelable, so an expired session leaves only the Logout button.
                builder.setTitle(R.string.gagal).setCancelable(false).setPositiveButton("Logout", new TukarPoinLogoutListener(TukarPoinSaldoActivity.this));
            } else {
                builder.setTitle(R.string.gagal).setPositiveButton("OK", null);
            }
            builder.show();
        }
    }
}
