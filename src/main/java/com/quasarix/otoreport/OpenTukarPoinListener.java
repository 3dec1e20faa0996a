/*
 * Dialog button handler that cancels the dialog and then opens TukarPoinActivity. It uses the
 * activity held by the owning TukarPoinOwner both to build the intent and to start it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class OpenTukarPoinListener  implements DialogInterface.OnClickListener {
    final HistoryTukarPoinActivity.TukarPoinOwner owner;

    OpenTukarPoinListener(HistoryTukarPoinActivity.TukarPoinOwner owner) {

        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent k = new Intent(owner.activity.getApplicationContext(), TukarPoinActivity.class);
        owner.activity.startActivity(k);
    }

}
