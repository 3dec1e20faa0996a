/*
 * Handles taps in the downline list. A row whose iddata text is "showmore" asks the activity to
 * load the page held in its page field, using the search terms and jenis given at construction,
 * and removes that row only if page has changed since the last request. Any other row opens a new
 * ListDownlineActivity for that member's own downlines, unless its downline count is empty or
 * zero.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class ListDownlineItemClickListener implements AdapterView.OnItemClickListener {
    ListDownlineActivity activity;
    String search1;
    String search2;
    String jenis;
    ListDownlineItemClickListener(ListDownlineActivity activity, String search1, String search2, String jenis) {

        this.activity = activity;
        this.search1 = search1;
        this.search2 = search2;
        this.jenis = jenis;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        String idmember = ((TextView) view.findViewById(R.id.iddata)).getText().toString();

        if(idmember.equals("showmore")){
            String page = Integer.toString(this.activity.page);

            this.activity.loadData(page, search1, search2, jenis);

            // Drop the "show more" row once a new page has been requested
            if(this.activity.lastPage != this.activity.page)
                this.activity.dataList.remove(position);

            // Recording the page here means a later tap removes the row only if page has moved on
            // since this request.
            this.activity.lastPage = this.activity.page;

            this.activity.adapter.notifyDataSetChanged();
        }
        else
        {
            String tot_downline = ((TextView) view.findViewById(R.id.downline)).getText().toString();

            // A count of "" or "0" shows a toast instead; any other text, even non-numeric text,
            // opens the next level.
            if(tot_downline.equals("") || tot_downline.equals("0")){
                Toast.makeText(this.activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.nodownline), Toast.LENGTH_SHORT).show();
            }
            else{
                Intent targetdownline = new Intent(this.activity.getApplicationContext(), ListDownlineActivity.class);

                // The child screen is filtered by "kode=" plus this member's id (for example
                // "kode=M001"), with search2 set to "dwn".
                targetdownline.putExtra("search1","kode="+idmember);

                targetdownline.putExtra("search2","dwn");

                this.activity.startActivity(targetdownline);
            }

        }

    }
}
