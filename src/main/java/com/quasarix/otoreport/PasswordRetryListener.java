package com.quasarix.otoreport;

import android.content.DialogInterface;

class PasswordRetryListener implements DialogInterface.OnClickListener {
    final TukarPoinPasswordListener owner;

    PasswordRetryListener(TukarPoinPasswordListener owner) {
        this.owner = owner;
    }

    /**
     * Ignores which button fired and reopens the password prompt through the owning activity.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.promptPassword();
    }
}
