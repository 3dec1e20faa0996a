/*
 * Checks the password typed into an IsiPulsaGo prompt against the one stored in default shared
 * preferences under "setpassword". On a mismatch it opens an error dialog with two buttons. The
 * "Cancel" button, PasswordErrorRestartListener, logs the user out and restarts at MainActivity.
 * The retry button, PasswordRetryListener2, shows the prompt again.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.outletseger.R;

class PasswordCheckListener2 implements DialogInterface.OnClickListener {
    final IsiPulsaGo pulsaGo;
    final EditText passwordInput;

    PasswordCheckListener2(IsiPulsaGo pulsaGo, EditText passwordInput) {
        this.pulsaGo = pulsaGo;
        this.passwordInput = passwordInput;
    }

    // Shows an error dialog when the entered password does not match the stored one.
    public void onClick(DialogInterface dialog, int which) {
        String entered = this.passwordInput.getText().toString();
        String stored = PreferenceManager.getDefaultSharedPreferences(this.pulsaGo.getApplicationContext()).getString("setpassword", null);
        // A missing or empty stored password counts as a mismatch, so no entry passes, not even an
        // empty one; a match does nothing here.
        if (stored == null || stored.equals("") || !entered.equals(stored)) {
            String message = this.pulsaGo.getApplicationContext().getString(R.string.passwordsalah);
            // The error dialog's context comes from GlobalVariables.getAppContext, not from
            // IsiPulsaGo.
            Context context = GlobalVariables.getAppContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Error");
            builder.setMessage(message);
            builder.setPositiveButton("Cancel", new PasswordErrorRestartListener(this));
            builder.setNegativeButton(this.pulsaGo.getApplicationContext().getString(R.string.ulangi), new PasswordRetryListener2(this));
            AlertDialog errorDialog = builder.create();
            errorDialog.show();
        }

    }
}
