/*
 * Retry button of the wrong-password dialog from PasswordCheckListener2; it calls
 * IsiPulsaGo.askPassword so the user can enter the password again.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PasswordRetryListener2 implements DialogInterface.OnClickListener {
    final PasswordCheckListener2 passwordCheck;

    PasswordRetryListener2(PasswordCheckListener2 passwordCheck) {
        this.passwordCheck = passwordCheck;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.passwordCheck.pulsaGo.askPassword();
    }
}
