/*
 * Copy button handler for TiketDepositActivity that puts one of its stored texts on the clipboard
 * and then shows the textdisalin message in a short toast. It matches TiketDepositCopyListener and
 * TiketDepositCopySecondaryListener apart from the field it copies.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class TiketDepositCopyPrimaryListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositCopyPrimaryListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this is the same service
        // TiketDepositCopyListener gets.
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        // Copies secondCopyText, not the first text, under the label "dikopi". A toast duration of
        ClipData clip = ClipData.newPlainText("dikopi", this.activity.secondCopyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
    }
}
