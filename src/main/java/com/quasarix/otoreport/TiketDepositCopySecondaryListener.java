/*
 * Copy button handler for TiketDepositActivity. It puts one of the activity's stored texts on the
 * system clipboard, replacing the previous clip, and confirms with a short toast from the
 * textdisalin string.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class TiketDepositCopySecondaryListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositCopySecondaryListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        // Copies thirdCopyText under the label "dikopi".
        ClipData clip = ClipData.newPlainText("dikopi", this.activity.thirdCopyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
    }
}
