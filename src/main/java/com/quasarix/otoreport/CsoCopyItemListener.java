/*
 * Long-press handler for the CsoActivity message list. It copies the pressed row's message text to
 * the system clipboard and shows a short confirmation toast.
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

class CsoCopyItemListener implements AdapterView.OnItemLongClickListener {
    final CsoActivity activity;

    CsoCopyItemListener(CsoActivity csoActivity) {
        this.activity = csoActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ClipData and setPrimaryClip need API 11 (Honeycomb). On older devices nothing is copied,
        // yet the press is still reported as consumed by returning true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The text is read from the row's isipesan view, not from the adapter's data.
            String message = ((TextView) view.findViewById(R.id.isipesan)).getText().toString();
            ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("dikopi", message));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.dikopi2), Toast.LENGTH_SHORT).show();
            return true;
        }
        return true;
    }
}
