/*
 * Dialog button handler for TransferSaldoActivity that compares the typed password with the one
 * saved under "setpassword" in the default shared preferences. On a match it does nothing further.
 * If the stored value is missing or empty, or the input differs, it shows an error dialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.outletseger.R;

class PasswordCheckClickListener implements DialogInterface.OnClickListener {
    private final EditText passwordField;
    final TransferSaldoActivity activity;

    PasswordCheckClickListener(final TransferSaldoActivity activity, final EditText passwordField) {
        super();
        this.activity = activity;
        this.passwordField = passwordField;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final String inputPassword = passwordField.getText().toString();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        final String storedPassword = prefs.getString("setpassword", null);
        // A null or empty stored password counts as a failure, so every input is rejected until a
        // password has been saved. The comparison is exact and case-sensitive.
        if (storedPassword == null || storedPassword.equals("") || !inputPassword.equals(storedPassword)) {
            final String passwordSalahMessage = activity.getApplicationContext().getString(R.string.passwordsalah);
            // The builder uses the context held by GlobalVariables rather than this activity;
            // showing a dialog needs a context that can own a window.
            final Context ctx = GlobalVariables.getContext();
            final AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(ctx);
            alertDialog.setTitle("Error");
            alertDialog.setMessage(passwordSalahMessage);
            // The error dialog offers Cancel (SiLogoutListener) or retry
            // (PasswordRetryListener).
            alertDialog.setPositiveButton("Cancel",
                    new SiLogoutListener(this));
            alertDialog.setNegativeButton(activity.getApplicationContext().getString(R.string.ulangi),
                    new PasswordRetryListener(this));
            alertDialog.create().show();
        }
    }
}
