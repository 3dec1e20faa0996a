/*
 * Loads one deposit ticket by the iddata extra and shows where to transfer, the amount and the
 * code. onCreate hides the copy-all button, wires the finish button and starts DetailTiketMenu,
 * which posts "detailtiket" off the main thread. On success it stores the three copyable strings,
 * binds the data into the root view through TiketDepositActivity.bind, and only then wires the
 * three copy buttons. Until the reply arrives the copy buttons have no listeners.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/** One deposit ticket (extra iddata): where to transfer, how much, the code, with copy buttons. */
public class DetailTiketDeposit extends AppCompatActivity {
    /**
     * Filled from the reply's norek, jumlah and kode, in that order, before the copy buttons are
     * wired; null until then.
     */
    String firstCopyText, secondCopyText, thirdCopyText;
    final DetailTiketDepositAlertReceiver receiver = new DetailTiketDepositAlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailtiketdeposit);
        findViewById(R.id.btncopyall).setVisibility(View.GONE);
        findViewById(R.id.btnselesai).setOnClickListener(new DetailTiketDepositBackListener(this));
        // The ticket id goes in as the task's only parameter and is read as iddata[0] on the
        // worker thread.
        new DetailTiketMenu(this).execute(getIntent().getStringExtra("iddata"));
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

    /** Loads the ticket and wires the three copy buttons. */
    static class DetailTiketMenu extends AsyncTask<String, Void, JSONObject> {
        final DetailTiketDeposit activity;

        DetailTiketMenu(DetailTiketDeposit activity) { this.activity = activity; }

        protected JSONObject doInBackground(String... iddata) {
            return ServerApi.post(activity, "detailtiket", "iddata", iddata[0]);
        }

        protected void onPostExecute(JSONObject reply) {
            JSONObject data = reply.optJSONObject("data");
            // Success needs both status "1" and a "data" object; status "1" with no data falls to
            // the dialog branch.
            if (reply.optString("status").equals("1") && data != null) {
                activity.firstCopyText = data.optString("norek");
                activity.secondCopyText = data.optString("jumlah");
                activity.thirdCopyText = data.optString("kode");
                TiketDepositActivity.bind(activity.findViewById(R.id.root), data);
                activity.findViewById(R.id.btncopy1).setOnClickListener(new DetailTiketCopyFirstListener(this));
                activity.findViewById(R.id.btncopy2).setOnClickListener(new DetailTiketCopySecondListener(this));
                activity.findViewById(R.id.btncopy3).setOnClickListener(new DetailTiketCopyThirdListener(this));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"))
                        .setNegativeButton("Tutup", new DetailTiketDepositCancelListener(this));
                // Only status "2" adds a Logout button; any other failure gets just Tutup.
                if (reply.optString("status").equals("2")) builder.setPositiveButton("Logout", new DetailTiketDepositLogoutListener(this));
                builder.show();
            }
        }
    }
}
