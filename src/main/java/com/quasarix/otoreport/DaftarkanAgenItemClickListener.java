package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

/**
 * Pages the agent list. value1 to value3 are passed unchanged to every loadData call.
 */
class DaftarkanAgenItemClickListener implements AdapterView.OnItemClickListener {
    DaftarkanAgenActivity activity;
    String value1;
    String value2;
    String value3;
    DaftarkanAgenItemClickListener(DaftarkanAgenActivity exl, String param1, String param2, String param3) {

        activity = exl;
        value1 = param1;
        value2 = param2;
        value3 = param3;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        String idinbox = ((TextView) view.findViewById(R.id.idinbox)).getText().toString();

        // Only the "showmore" sentinel row reacts; ordinary rows ignore clicks.
        if(idinbox.equals("showmore")){
            String page = Integer.toString(this.activity.page);

            this.activity.loadData(page, value1, value2, value3);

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
