/*
 * Checks the password typed into the prompt against the one stored under setpassword in the
 * default shared preferences. On a mismatch it opens an error alert whose buttons lead to
 * LogoutDialogListener or back to the password prompt.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.outletseger.R;

class TukarPoinPasswordListener implements DialogInterface.OnClickListener {
    final TukarPoinSaldoActivity activity;

    final EditText passwordField;

    TukarPoinPasswordListener(TukarPoinSaldoActivity activity, EditText passwordField) {
        this.activity = activity;
        this.passwordField = passwordField;
    }

    public void onClick(DialogInterface dialog, int which) {
        String enteredPassword = this.passwordField.getText().toString();
        String savedPassword = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getString("setpassword", null);
        // Fails when no password was ever stored, when the stored one is empty, or when the entry
        // differs; the comparison is exact and case-sensitive, so "Abc" does not match "abc".
        if (savedPassword == null || savedPassword.equals("") || !enteredPassword.equals(savedPassword)) {
            String message = this.activity.getApplicationContext().getString(R.string.passwordsalah);
            Context context = GlobalVariables.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Error");
            builder.setMessage(message);
            builder.setPositiveButton("Cancel", new LogoutDialogListener(this));
            // Retry goes through PasswordRetryListener's owner branch, which calls
            // activity.promptPassword() again.
            builder.setNegativeButton(this.activity.getApplicationContext().getString(R.string.ulangi), new PasswordRetryListener(this));
            builder.create().show();
        }
    }
}
