/*
 * Shows the member's commission and redeems it through the server. onCreate starts
 * TukarKomisiCallbacks, which posts "komisi" and on success passes the reply to show. show caches
 * the reply with AppCacheHelper and writes the formatted komisi figure. A stored setpassword also
 * brings up a password dialog. RedeemTask posts "tukarkomisi", clears confirmShown and hands the
 * reply to TukarKomisiDialog, which refreshes the figure on success and shows a dialog chosen by
 * status.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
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

/** Shows the member's commission and redeems all of it into saldo (server "tukarkomisi"). */
public class TukarKomisiActivity extends AppCompatActivity {
    /**
     * RedeemTask resets confirmShown when a redeem reply arrives. isActive is true only between
     * onResume and onPause.
     */
    boolean confirmShown, isActive;
    /**
     * Both names refer to the one GlobalVariables instance made in onCreate.
     */
    GlobalVariables globals, session;
    TextView komisiText;
    final TukarKomisiAlertReceiver receiver = new TukarKomisiAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tukarkomisiactivity);
        String title = getIntent().getStringExtra("title");
        // Falls back to the poin_tukarkomisi string when the intent carries no title.
        setTitle(title != null ? title : getString(R.string.poin_tukarkomisi));
        globals = session = new GlobalVariables(this);
        findViewById(R.id.root).setOnTouchListener(new HideKeyboardTouchListener(this));
        komisiText = (TextView) findViewById(R.id.komisi);
        findViewById(R.id.btntukar).setOnClickListener(new ConfirmRedeemListener(this));
        // The commission load starts before the password check, so the figure may appear while the
        // password dialog is still open.
        new TukarKomisiCallbacks(this).execute();
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("setpassword", null) != null) askPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        GlobalVariables.pause(this, receiver);
    }

    /** The setpassword guard: PasswordCheckListener reacts to a wrong password. */
    void askPassword() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(R.string.poin_password).setView(input).setCancelable(false)
                .setPositiveButton("OK", new PasswordCheckListener(this, input)).show();
    }

    /** The wrong-password dialog's second button (ConfirmLogoutListener): logs out to MainActivity. */
    void logout() {
        // Clears the logged-in flag, opens MainActivity with the logout extra, then finishes so
        // this screen is not kept behind it.
        session.setLoggedIn(false);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    /** Shows the member data of a reply (and keeps it) when it carries any. */
    void show(JSONObject reply) {
        // Replies without a data object are ignored, so nothing is cached or shown for them.
        if (reply.optJSONObject("data") == null) return;
        // The whole reply is cached, not only its data object.
        AppCacheHelper.getInstance(this).save(reply);
        komisiText.setText(new Global(this).formatNumber(reply.optJSONObject("data").optString("komisi")));
    }

    /**
     * An inner, non-static class, so it can clear the enclosing activity's confirmShown directly.
     */
    class RedeemTask extends AsyncTask<Void, Void, JSONObject> {
        final TukarKomisiActivity activity;

        RedeemTask(TukarKomisiActivity activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(activity, "tukarkomisi");
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // Cleared on every reply, whatever its status.
            confirmShown = false;
            new TukarKomisiDialog(activity).show(reply);
        }
    }

    /** Loads the member's commission on open. */
    static class TukarKomisiCallbacks extends AsyncTask<Void, Void, JSONObject> {
        final TukarKomisiActivity activity;

        TukarKomisiCallbacks(TukarKomisiActivity activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return ServerApi.post(activity, "komisi");
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // Status "1" shows the figure, and "2" offers Login or Keluar in a dialog that cannot
            // be cancelled. Anything else, including a missing status, only shows a toast.
            String status = reply.optString("status");
            if (status.equals("1")) {
                activity.show(reply);
            } else if (status.equals("2")) {
                new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(reply.optString("pesan")).setCancelable(false)
                        .setPositiveButton("Login", new TukarKomisiLogoutListener2(this))
                        .setNegativeButton("Keluar", new TukarKomisiLogoutListener(activity)).show();
            } else {
                // The commission text keeps its previous value.
                Toast.makeText(activity, reply.optString("pesan"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The dialogs of RedeemTask's reply. */
    static class TukarKomisiDialog {
        final TukarKomisiActivity activity;

        TukarKomisiDialog(TukarKomisiActivity activity) {
            this.activity = activity;
        }

        void show(JSONObject reply) {
            String status = reply.optString("status");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"));
            if (status.equals("1")) {
                // The new figure is written before the dialog is built, so it is already on screen
                // when the message appears.
                activity.show(reply);
                builder.setTitle(R.string.poin_tukarkomisi).setPositiveButton("OK", new TukarKomisiCancelListener(this));
            } else if (status.equals("2")) {
                builder.setTitle(R.string.gagal).setPositiveButton("Logout", new TukarKomisiLogoutListener3(this))
                        .setNegativeButton(R.string.close, new TukarKomisiSecondCancelListener(this));
            } else {
                // Any other status, including a missing one, shows the server's message under the
                // gagal title with a single OK.
                builder.setTitle(R.string.gagal).setPositiveButton("OK", new TukarKomisiSecondCancelListener(this));
            }
            builder.show();
        }
    }
}
