package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TukarPoinUpdateReceiver extends BroadcastReceiver {
    final TukarPoinSaldoActivity tukarPoinActivity;

    TukarPoinUpdateReceiver(TukarPoinSaldoActivity tukarPoinSaldoActivity) {
        this.tukarPoinActivity = tukarPoinSaldoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the package-prefixed updsts broadcast is handled; a missing act is ignored.
        if (intent.getAction().equals(this.tukarPoinActivity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            // Besides judul and pesan, the alert also needs isActive; while it is false, no dialog
            // is built.
            if ("alert".equals(act) && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null && this.tukarPoinActivity.isActive) {
                new AlertDialog.Builder(this.tukarPoinActivity).setTitle(intent.getStringExtra("judul")).setMessage(intent.getStringExtra("pesan")).setPositiveButton("OK", new TukarPoinAlertCancelListener(this)).show();
            }
        }
    }
}
