/*
 * Handles taps on the news list reached through NewsListOwner. The row whose hidden idnews reads
 * "showmore" loads more items. Any other row opens DetailNews, passing that row's list entry as
 * the "data" extra.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListActivity.NewsListOwner owner;

    NewsItemClickListener(NewsListActivity.NewsListOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // getting values from selected ListItem
        String idnews = ((TextView) view.findViewById(R.id.idnews))
                .getText().toString();
        String extraClick = idnews.equals("showmore") ? "true" : "false";
        if (extraClick.equals("true")) {
            owner.activity.loadMore();
            // The show-more row at this position is dropped only when loadMore has left
            // currentPage different from shownPage; shownPage is then synced so the next tap
            // compares against it.
            if (owner.activity.shownPage != owner.activity.currentPage) {
                owner.activity.newsList.remove(position);
            }
            owner.activity.shownPage = owner.activity.currentPage;
            owner.activity.adapter.notifyDataSetChanged();

        } else {
            // using intent
            Intent detailNewsIntent = new Intent(owner.activity.getActivity(), DetailNews.class);

            detailNewsIntent.putExtra("data", owner.activity.newsList.get(position));

            owner.activity.startActivity(detailNewsIntent);
        }
    }

}
