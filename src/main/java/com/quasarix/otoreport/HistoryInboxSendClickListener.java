/*
 * Send-button handler for HistoryInboxActivity: it hides the keyboard and reads the textchat
 * field. If the text is non-empty, it appends a local row to the shared messages list, redraws the
 * list, and calls NetAsync with the send button. Empty text shows a toast instead.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

import java.util.HashMap;

class HistoryInboxSendClickListener implements View.OnClickListener {
    final HistoryInboxActivity owner;

    HistoryInboxSendClickListener(HistoryInboxActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager)this.owner.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.owner.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        String pesan = ((EditText)this.owner.findViewById(R.id.textchat)).getText().toString();
        // Only the empty string is rejected; a message made only of spaces passes.
        if(!pesan.equals("") && pesan.length() > 0) {
            // Stored before the field is cleared below, so the text survives for later use.
            this.owner.lastMessage = pesan;
            HashMap row = new HashMap();
            ((EditText)this.owner.findViewById(R.id.textchat)).setText("");
            // The row uses the same keys as the other list rows: ids "0", tgl from the barusaja
            // string, jenis "inbox" and status "0".
            row.put("iddata", "0");
            row.put("kode", "0");
            row.put("tgl", this.owner.getApplicationContext().getString(R.string.barusaja));
            row.put("pesan", pesan);
            row.put("jenis", "inbox");
            row.put("status", "0");
            // Index equal to size appends, so the new row shows last.
            this.owner.messages.add(this.owner.messages.size(), row);
            this.owner.listView.setAdapter(this.owner.adapter);
            this.owner.adapter.notifyDataSetChanged();
            this.owner.NetAsync(this.owner.sendButton);
        } else {
            Toast.makeText(this.owner.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        }

    }
}
