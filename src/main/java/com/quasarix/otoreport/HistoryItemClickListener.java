/*
 * Handles taps on rows of the mutation history list in HistoryMutasiActivity. A row whose hidden
 * idmutasi text reads "showmore" loads the next page, using the date range and type captured at
 * construction. Any other row opens a popup menu anchored on its date view, and the choices in
 * that menu go to MutasiMenuItemClickListener along with the row position.
 */
package com.quasarix.otoreport;

import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryMutasiActivity activity;
    final String startDate;
    final String endDate;
    final String mutasiType;

    HistoryItemClickListener(HistoryMutasiActivity activity, String startDate, String endDate, String mutasiType) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.mutasiType = mutasiType;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // getting values from selected ListItem
        String idmutasi = ((TextView) view.findViewById(R.id.idmutasi))
                .getText().toString();
        String extraClick = idmutasi.equals("showmore") ? "true" : "false";
        if (extraClick.equals("true")) {
            String currentPage = Integer.toString(activity.currentPage);
            activity.loadMutasi(currentPage, startDate, endDate, mutasiType);
            // Removes the tapped show-more row only when currentPage differs from lastPage after
            // loadMutasi returns; lastPage is then synced so a later tap compares against this
            // page.
            if (activity.lastPage != activity.currentPage) {
                activity.mutasiList.remove(position);
            }
            activity.lastPage = activity.currentPage;
            activity.adapter.notifyDataSetChanged();
        } else {
            TextView dateView = (TextView) view.findViewById(R.id.tanggal);
            PopupMenu popup = new PopupMenu(activity.getApplicationContext(), dateView);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menuhistorymutasi, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(new MutasiMenuItemClickListener(this, position));
        }
    }

}
