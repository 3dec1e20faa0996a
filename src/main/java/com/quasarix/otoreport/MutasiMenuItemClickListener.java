/*
 * Popup-menu handler for one row of the mutasi history. "cetakstruk" opens StrukMutasi and
 * "lihatdetail" opens DetailMutasi, each passing that row's mutasiList entry under the extra data.
 * Any other item is reported as handled without action.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.otoreport.outletseger.R;

class MutasiMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final HistoryItemClickListener listener;
    final int position;

    MutasiMenuItemClickListener(HistoryItemClickListener historyItemClickListener, int itemPosition) {
        this.listener = historyItemClickListener;
        this.position = itemPosition;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.cetakstruk:
                intent = new Intent(this.listener.activity.getApplicationContext(), StrukMutasi.class);
                break;
            case R.id.lihatdetail:
                intent = new Intent(this.listener.activity.getApplicationContext(), DetailMutasi.class);
                break;
            default:
                // Returning true marks the event consumed even though no screen opens.
                return true;
        }
        intent.putExtra("data", this.listener.activity.mutasiList.get(this.position));
        this.listener.activity.startActivity(intent);
        return true;
    }
}
