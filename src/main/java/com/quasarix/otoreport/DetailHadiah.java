/*
 * Shows one prize from the launching intent's extras and, after the redeem button's confirmation,
 * asks the server to trade points for it. onCreate fills the name, points and description views,
 * and onClick opens CancelDialogOwner. DetailHadiahDialogHost posts "tukarhadiah" with the
 * idhadiah extra off the main thread, then builds a dialog from the reply's status. The alert
 * receiver goes to GlobalVariables in onResume and back in onPause, so those two calls stay
 * paired.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

/** One prize (extras idhadiah, nama, poin, keterangan), redeemed for points behind a confirmation. */
public class DetailHadiah extends AppCompatActivity implements View.OnClickListener {
    /**
     * True only between onResume and onPause; those two lifecycle methods are the only code here
     * that writes it.
     */
    boolean isActive;
    final AlertReceiver receiver = new AlertReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailhadiah);
        String title = getIntent().getStringExtra("title");
        // With no title extra the screen falls back to the redeem-points string.
        setTitle(title != null ? title : getString(R.string.poin_tukarpoin));
        ((TextView) findViewById(R.id.nama)).setText(getIntent().getStringExtra("nama"));
        ((TextView) findViewById(R.id.poin)).setText(getIntent().getStringExtra("poin") + " poin");
        ((TextView) findViewById(R.id.keterangan)).setText(getIntent().getStringExtra("keterangan"));
        findViewById(R.id.btntukar).setOnClickListener(this);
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

    @Override
    public void onClick(View view) {
        new CancelDialogOwner(this).show();
    }

    /** Redeems the prize (server "tukarhadiah") and shows the reply's dialog. */
    static class DetailHadiahDialogHost extends AsyncTask<Void, Void, JSONObject> {
        final DetailHadiah activity;

        DetailHadiahDialogHost(DetailHadiah activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // Runs on a worker thread; the prize id is read from the activity's intent at this
            // point rather than stored when the task was built.
            return ServerApi.post(activity, "tukarhadiah", "idhadiah", activity.getIntent().getStringExtra("idhadiah"));
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            String status = reply.optString("status");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(reply.optString("pesan"));
            // Status "1" is success: the whole reply is saved to AppCacheHelper before the dialog
            // appears, so the cache holds it by the time OK is tapped. Status "2" offers Logout or
            // close. Every other status, including a missing one (optString gives ""), gets a
            // plain failure dialog.
            if (status.equals("1")) {
                AppCacheHelper.getInstance(activity).save(reply);
                builder.setTitle(R.string.poin_tukarpoin).setPositiveButton("OK", new DetailHadiahDismissListener(this));
            } else if (status.equals("2")) {
                builder.setTitle(R.string.gagal).setPositiveButton("Logout", new DetailHadiahLogoutListener(this))
                        .setNegativeButton(R.string.close, new DetailHadiahCancelListener(this));
            } else {
                builder.setTitle(R.string.gagal).setPositiveButton("OK", new DetailHadiahCancelListener(this));
            }
            builder.show();
        }
    }
}
