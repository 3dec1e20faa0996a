/*
 * Retry button handler built around either a TukarPoinPasswordListener or a
 * PasswordCheckClickListener; a click reopens the password prompt on that object's activity, using
 * owner when that constructor was used.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PasswordRetryListener implements DialogInterface.OnClickListener {
    TukarPoinPasswordListener owner;
    PasswordCheckClickListener checker;

    PasswordRetryListener(TukarPoinPasswordListener owner) {
        this.owner = owner;
    }

    PasswordRetryListener(PasswordCheckClickListener checker) {
        this.checker = checker;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.owner != null) {
            this.owner.activity.promptPassword();
        } else {
            this.checker.activity.askPassword();
        }
    }
}
