package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

/**
 * Pages the agent list. search1, search2 and jenis are passed unchanged to every loadData call.
 */
class DaftarkanAgenItemClickListener implements AdapterView.OnItemClickListener {
    DaftarkanAgenActivity activity;
    String search1;
    String search2;
    String jenis;
    DaftarkanAgenItemClickListener(DaftarkanAgenActivity activity, String search1, String search2, String jenis) {

        this.activity = activity;
        this.search1 = search1;
        this.search2 = search2;
        this.jenis = jenis;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        String idinbox = ((TextView) view.findViewById(R.id.idinbox)).getText().toString();

        // Only the "showmore" sentinel row reacts; ordinary rows ignore clicks.
        if(idinbox.equals("showmore")){
            String page = Integer.toString(this.activity.page);

            this.activity.loadData(page, search1, search2, jenis);

            // Drop the "show more" row once a new page has been requested
            if(this.activity.lastPage != this.activity.page)
                this.activity.dataList.remove(position);

            // This is set after the comparison above, so the next click compares against this
            // page.
            this.activity.lastPage = this.activity.page;

            this.activity.adapter.notifyDataSetChanged();
        }

    }
}
