/*
 * Second of the three DetailTiketMenu copy handlers: it puts the activity's secondCopyText on the
 * clipboard as plain text labelled "dikopi" and shows the short textdisalin toast.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

final class DetailTiketCopySecondListener implements View.OnClickListener {
    DetailTiketCopySecondListener(DetailTiketDeposit.DetailTiketMenu owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // secondCopyText is fetched from the activity on each click, so the clipboard always gets
        // its current value rather than one fixed at construction.
        ClipData clip = ClipData.newPlainText("dikopi", owner.activity.secondCopyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
    }

    private final DetailTiketDeposit.DetailTiketMenu owner;
}
