/*
 * On long press in TransferSaldoLintasActivity, copies the row's message text to the clipboard and
 * shows a short toast made of the pesan and dikopi string resources joined by a space.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class TransferSaldoLintasLongClickListener implements AdapterView.OnItemLongClickListener {
    final TransferSaldoLintasActivity transferActivity;

    TransferSaldoLintasLongClickListener(TransferSaldoLintasActivity transferSaldoLintasActivity) {
        this.transferActivity = transferSaldoLintasActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ClipData and this ClipboardManager.setPrimaryClip need API 11 (Honeycomb); below it
        // nothing is copied or shown, yet the press is still consumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The copied text comes from the row's pesan view; the clip label is the fixed
            // "dikopi".
            String pesan = ((TextView) view.findViewById(R.id.pesan)).getText().toString();
            ((ClipboardManager) this.transferActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("dikopi", pesan));
            Toast.makeText(this.transferActivity.getApplicationContext(), this.transferActivity.getApplicationContext().getString(R.string.pesan) + " " + this.transferActivity.getApplicationContext().getString(R.string.dikopi), Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
