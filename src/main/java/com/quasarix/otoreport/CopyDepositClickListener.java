package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

/**
 * Click handler on TiketDepositActivity that puts the activity's copyText on the clipboard as
 * plain text labelled "dikopi" and confirms with a short textdisalin toast.
 */
final class CopyDepositClickListener implements View.OnClickListener {
    CopyDepositClickListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // copyText is read when the click happens, so the clip holds whatever value the activity
        // set last.
        ClipData clip = ClipData.newPlainText("dikopi", this.activity.copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
    }

    private final TiketDepositActivity activity;
}
