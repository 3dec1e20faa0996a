/*
 * Copies the message text of a long-pressed inbox row to the system clipboard and confirms the
 * copy with a short toast.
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

class HistoryInboxLongClickListener implements AdapterView.OnItemLongClickListener {
    final HistoryInboxActivity activity;

    HistoryInboxLongClickListener(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi"})
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // ClipData and android.content.ClipboardManager need API 11, so on older releases the
        // press is consumed and nothing is copied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return true;
        // The row view must contain a TextView with id isipesan; otherwise findViewById gives null
        // and getText throws.
        TextView textView = (TextView)view.findViewById(R.id.isipesan);
        String text = textView.getText().toString();
        // The "clipboard" string is the value of Context.CLIPBOARD_SERVICE, so the cast to
        // ClipboardManager holds.
        ClipboardManager clipboardManager = (ClipboardManager)this.activity.getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("dikopi", text);
        clipboardManager.setPrimaryClip(clipData);
        // Returning true consumes the long press.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.dikopi2), Toast.LENGTH_SHORT).show();
        return true;
    }
}
