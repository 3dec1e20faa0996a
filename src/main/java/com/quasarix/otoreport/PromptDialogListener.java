/*
 * Holds the activity and the prompt's EditText, so the text is read when the button is pressed
 * rather than when the dialog is built.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

/** OK on CekSaldo's set-referral prompt: sends the typed code; an empty one only toasts. */
class PromptDialogListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity activity;
    final EditText input;

    PromptDialogListener(CekSaldoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        // trim() makes a code of only spaces count as empty, so it gets the toast and no request
        // is sent.
        String kode = input.getText().toString().trim();
        if (kode.equals("")) {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            // Arguments are the action name followed by key/value pairs, here one pair:
            // kodereferral with the trimmed code.
            new CekSaldoActivity.CekSaldoRestartHandler(activity).execute("setreferral", "kodereferral", kode);
        }
    }
}
