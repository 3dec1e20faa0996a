/*
 * Loads the next page of TransferSaldoLintasActivity's list when its "showmore" row is clicked. It
 * passes nextPage as a string, plus the three values fixed at construction, to loadData. Clicks on
 * any other row do nothing.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class ShowMoreItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final TransferSaldoLintasActivity activity;
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    ShowMoreItemClickListener(TransferSaldoLintasActivity transfersaldolintasactivity, String s, String s_2, String s_3)
    {
        this.activity = transfersaldolintasactivity;
        this.firstValue = s;
        this.secondValue = s_2;
        this.thirdValue = s_3;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        String iddata = ((TextView)view.findViewById(R.id.iddata)).getText().toString();
        if(iddata.equals("showmore"))
        {
            String page = Integer.toString(activity.nextPage);
            activity.loadData(page, firstValue, secondValue, thirdValue);
            // Drop the "show more" row once a new page has been requested
            if(activity.loadedPage != activity.nextPage)
                activity.dataList.remove(i);
            activity.loadedPage = activity.nextPage;
            // The adapter is notified after the removal so the list redraws without the row.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
