/*
 * Handles taps on rows of the CekSaldoActivity list, where the row's iddata text picks the action.
 * A klaimreff row calls claimReferral directly. Every row gets a PopupMenu anchored on its
 * infokanan view, filled from a menu resource chosen by iddata, then shown and wired to a
 * MenuItemClickListener holding the item list and tapped position.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

class ProductMenuItemClickListener implements AdapterView.OnItemClickListener {
    final CekSaldoActivity.CekSaldoLogoutHandler cekSaldoHolder;

    ProductMenuItemClickListener(CekSaldoActivity.CekSaldoLogoutHandler cekSaldoHolder) {
        this.cekSaldoHolder = cekSaldoHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayList<HashMap<String, String>> items = this.cekSaldoHolder.activity.itemList;
        HashMap<String, String> map = new HashMap();
        // The row's map is looked up by the same position in itemList, so itemList must follow the
        // adapter's order; the empty map created above is discarded.
        map = items.get(position);
        // The action key is read from the row view's iddata text, not from the map.
        String iddata = ((TextView) view.findViewById(R.id.iddata)).getText().toString();
        TextView infokanan = (TextView) view.findViewById(R.id.infokanan);
        PopupMenu popup = new PopupMenu(this.cekSaldoHolder.activity.getApplicationContext(), infokanan);
        // The popup is still shown afterwards for this row, with no menu inflated into it.
        if (iddata.equals("klaimreff")) {
            this.cekSaldoHolder.activity.claimReferral();
        } else if (!iddata.equals("kodereferral")) {
            // markupreferral and kodereferral (the final else) both use menucopyreff.
            if (iddata.equals("markupreferral")) {
                popup.getMenuInflater().inflate(R.menu.menucopyreff, popup.getMenu());
            } else if (iddata.equals("saldo")) {
                popup.getMenuInflater().inflate(R.menu.menucopytambahsaldo, popup.getMenu());
            } else if (iddata.equals("komisi")) {
                popup.getMenuInflater().inflate(R.menu.menutukarkomisi, popup.getMenu());
            } else if (iddata.equals("poin")) {
                popup.getMenuInflater().inflate(R.menu.menutukarpoin, popup.getMenu());
            } else if (iddata.equals("statusakun")) {
                // Status rows need an aktifmenu entry in their map; only "1" adds the verification
                // menu, any other value leaves the popup empty.
                if (map.get("aktifmenu").equals("1")) {
                    popup.getMenuInflater().inflate(R.menu.menuverifikasiakun, popup.getMenu());
                }
            } else {
                // Any other iddata falls back to the generic menucopy menu.
                popup.getMenuInflater().inflate(R.menu.menucopy, popup.getMenu());
            }
        } else {
            popup.getMenuInflater().inflate(R.menu.menucopyreff, popup.getMenu());
        }
        popup.show();
        // The listener gets the list and position so a chosen menu item can act on the tapped row.
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this, items, position));
    }
}
