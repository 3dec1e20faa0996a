/*
 * Copies TiketDepositActivity's firstCopyText to the clipboard as plain text labelled "dikopi" and
 * confirms with a short toast. The primary and secondary copy listeners do the same for the second
 * and third texts.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class TiketDepositCopyListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositCopyListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("dikopi", this.activity.firstCopyText);
        // setPrimaryClip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
    }
}
