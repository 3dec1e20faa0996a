/*
 * Click handler for the CsoActivity message list that only reacts to the "showmore" row. It stops
 * pending handler work, cancels any running load, requests the next page from the current offset
 * using the filter captured at construction, and then refreshes the adapter.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class CsoItemClickListener implements AdapterView.OnItemClickListener {
    final CsoActivity activity;
    final String filterType;
    final String filterKey;
    final String filterValue;

    CsoItemClickListener(CsoActivity csoActivity, String filterType, String filterKey, String filterValue) {
        this.activity = csoActivity;
        this.filterType = filterType;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (((TextView) view.findViewById(R.id.idpesan)).getText().toString().equals("showmore")) {
            // Removes every pending callback and message on the activity handler, including any
            // queued refresh, before the new page is requested.
            this.activity.handler.removeCallbacksAndMessages(null);
            if (this.activity.loadTask != null) {
                this.activity.loadTask.cancel(true);
            }
            String num = Integer.toString(this.activity.offset);
            this.activity.loadMessages(num, this.filterType, this.filterKey, this.filterValue);
            // Drop the "show more" row only when the offset moved since the last request
            if (this.activity.lastOffset != this.activity.offset) {
                this.activity.messageList.remove(position);
            }
            // Recorded so the next tap can tell whether this request advanced offset; if offset
            // stays the same, a second tap leaves the row in place.
            this.activity.lastOffset = this.activity.offset;
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
