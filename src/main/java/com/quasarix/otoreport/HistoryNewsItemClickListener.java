package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

/**
 * Handles taps on HistoryNewsActivity's news list. A row whose idnews text is "showmore" loads the
 * next page using the status, top and search filters fixed at construction. Any other row opens
 * DetailNews with that row's newsList entry. It reads and updates the activity's currentPage,
 * nextPage, newsList and adapter.
 */
final class HistoryNewsItemClickListener implements AdapterView.OnItemClickListener {
    HistoryNewsItemClickListener(HistoryNewsActivity activity, String status, String top, String search) {
        this.activity = activity;
        this.status = status;
        this.top = top;
        this.search = search;
    }

    public void onItemClick(AdapterView<?> parent, View itemview, int position, long id) {
        TextView idView = (TextView) itemview.findViewById(R.id.idnews);
        String idnews = idView.getText().toString();
        if (idnews.equals("showmore")) {
            String page = Integer.toString(activity.nextPage);
            activity.loadNews(page, this.status, this.top, this.search);
            // The comparison runs after loadNews was called. With currentPage 1 and nextPage 2,
            // the showmore row at position is removed and currentPage becomes 2. If both are
            // equal, the row stays.
            if (activity.currentPage != activity.nextPage) {
                activity.newsList.remove(position);
            }
            activity.currentPage = activity.nextPage;

            activity.adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), DetailNews.class);
            // position indexes newsList directly, so list rows must line up one-to-one with
            // newsList entries.
            intent.putExtra("data", activity.newsList.get(position));
            activity.startActivity(intent);
        }
    }

    private final HistoryNewsActivity activity;
    private final String         status;

    private final String top;

    private final String search;
}
