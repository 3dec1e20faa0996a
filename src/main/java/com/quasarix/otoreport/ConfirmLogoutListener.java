/*
 * Dialog button handler that calls logout on the activity held by the given PasswordCheckListener,
 * whichever button index is passed.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class ConfirmLogoutListener implements DialogInterface.OnClickListener {
    final PasswordCheckListener listener;

    ConfirmLogoutListener(PasswordCheckListener passwordCheckListener) {
        this.listener = passwordCheckListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.activity.logout();
    }
}
