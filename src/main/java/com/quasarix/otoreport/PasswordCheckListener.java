/*
 * Checks the password typed into a dialog for TukarKomisiActivity against the "setpassword" value
 * in the default shared preferences. On a match nothing happens here. On a mismatch, an error
 * dialog is shown; its Cancel and retry buttons go to LogoutRestartDialogListener and
 * ConfirmLogoutListener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.outletseger.R;

class PasswordCheckListener implements DialogInterface.OnClickListener {

    final TukarKomisiActivity activity;
    final EditText passwordField;

    PasswordCheckListener(TukarKomisiActivity activity, EditText inputPassword) {
        this.activity = activity;
        this.passwordField = inputPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String pwRequest = passwordField.getText().toString();
        String value    = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("setpassword", null);
        // A stored password that is unset or empty always fails, even if the field is left empty
        // too.
        if( value == null || value.equals("") || ! (pwRequest.equals(value)) ) {
            String msg = activity.getApplicationContext().getString(R.string.passwordsalah);
            GlobalVariables mGlobs = activity.globals;
            android.content.Context c = GlobalVariables.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            builder.setTitle("Error");
            builder.setMessage(msg);
            builder.setPositiveButton("Cancel", new LogoutRestartDialogListener(this));
            builder.setNegativeButton(activity.getApplicationContext().getString(R.string.ulangi),
                    new ConfirmLogoutListener(this));
            builder.create().show();
        }
    }

}
