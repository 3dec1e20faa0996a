/*
 * Dialog handler that dismisses its dialog and sets TukarPoinSaldoActivity's session to logged
 * out. It then starts MainActivity as the root of a new task with the extra "keluar" true, and
 * finishes the activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TukarPoinLogoutListener implements DialogInterface.OnClickListener {
    final TukarPoinSaldoActivity owner;

    TukarPoinLogoutListener(TukarPoinSaldoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.session.setLoggedIn(false);
        // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so the old back stack is cleared;
        // NO_HISTORY keeps MainActivity out of history once the user leaves it.
        Intent intent = Intent.makeRestartActivityTask((new Intent(this.owner.getApplicationContext(), MainActivity.class)).getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("keluar", true);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
