/*
 * Shows a paged news list in a fragment: onViewCreated binds a SimpleAdapter to newsList and
 * starts the first load, and loadMore() runs at most one NewsListOwner task at a time. Each
 * finished task appends its rows and, when the server reports another page, a trailing "showmore"
 * row. The task field is shared between loadMore and onPostExecute as an in-flight marker, and
 * currentPage carries the next page number from one run to the next.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The News tab: the server's news, newest first, a page at a time; a row opens DetailNews. */
public class NewsListActivity extends Fragment {
    /**
     * A field of the fragment rather than of the view, so a rebuilt view reuses the rows already
     * loaded; the adapter reads this list directly, so changes are announced with
     * notifyDataSetChanged.
     */
    ArrayList<HashMap<String, String>> newsList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    /** The page loadMore() asks for, and the one asked for last. */
    int currentPage = 1;
    int shownPage = 1;
    /**
     * Non-null while a page request runs; loadMore returns early in that case and onPostExecute
     * clears it.
     */
    NewsListOwner task;

    public static NewsListActivity newInstance(int home) {
        NewsListActivity fragment = new NewsListActivity();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }

    /** Loads one page into the list; an unstarted one is the item click listener's owner. */
    class NewsListOwner extends AsyncTask<String, String, JSONObject> {
        final NewsListActivity activity = NewsListActivity.this;
        /**
         * Evaluated when the task object is constructed, so the fragment must be attached then,
         * including for the unstarted task built in onViewCreated.
         */
        final Context context = getActivity().getApplicationContext();
        int page;

        @Override
        protected JSONObject doInBackground(String... params) {
            // Remembers which page this run fetched so onPostExecute can work out the next one.
            page = Integer.parseInt(params[0]);
            return ServerApi.post(context, "news", "page", params[0]);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // Cleared before the status check, so even a refused reply lets a later loadMore start
            // a new request.
            task = null;
            if (!reply.optString("status").equals("1")) {
                Toast.makeText(context, reply.optString("pesan"), Toast.LENGTH_SHORT).show();
                return;
            }
            newsList.addAll(ServerApi.rows(reply));
            if (reply.optString("next").equals("1")) {
                // Example: page 2 loaded with next "1" sets currentPage to 3 and appends the
                // showmore row; any other next value leaves currentPage unchanged and adds no row.
                currentPage = page + 1;
                HashMap<String, String> more = new HashMap<String, String>();
                // The id "showmore" marks this as a control row rather than a news item; its judul
                // is the localized show-more label.
                more.put("idnews", "showmore");
                more.put("judul", context.getString(R.string.msg_showmore));
                newsList.add(more);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newslistactivity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new SimpleAdapter(getActivity(), newsList, R.layout.listnews_row,
                new String[]{"idnews", "judul", "tanggal"}, new int[]{R.id.idnews, R.id.judul, R.id.tanggal});
        ListView list = (ListView) view.findViewById(R.id.listnews);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new NewsItemClickListener(new NewsListOwner()));
        // Only loads page one when nothing is loaded yet; a rebuilt view with rows already present
        // just shows them.
        if (newsList.isEmpty()) loadMore();
    }

    void loadMore() {
        if (task != null) return;
        task = new NewsListOwner();
        task.execute(Integer.toString(currentPage));
    }
}
