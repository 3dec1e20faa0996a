/*
 * Click handler that places a fixed text on the system clipboard and shows a short toast
 * confirming the copy.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class CopyTextListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Captured at construction, so every click copies this same value.
     */
    final String text;


    CopyTextListener(MainActivity activity,String text) {
        this.activity = activity;
        this.text =  text;
    }

    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "dikopi" is the clip's label, not its content; the content is this.text as plain text.
        android.content.ClipData clip = android.content.ClipData.newPlainText("dikopi",this.text);
        // Replaces whatever was on the primary clip.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.dikopi2), Toast.LENGTH_SHORT).show();

    }
}
