/*
 * Dispatches popup-menu choices for a row of the balance screen, reaching the activity through
 * owner.cekSaldoHolder. Setting a referral calls the activity directly. Top-up, point exchange and
 * commission exchange each start their own screen. Copy puts the row's "setkanan" value on the
 * clipboard. The list and position fixed at construction select which row is copied.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    ProductMenuItemClickListener owner;
    /**
     * Rows are read as HashMap<String, Object>; the copy case casts each element without checking,
     * so every element has to be such a map.
     */
    ArrayList list;
    int position;

    MenuItemClickListener(ProductMenuItemClickListener holder, ArrayList data, int pos) {
        this.list = data;
        this.position = pos;
        this.owner = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch returns true, including ids not listed here, so the menu treats every click
        // as handled.
        switch (item.getItemId()) {
            case R.id.setreferral:
                this.owner.cekSaldoHolder.activity.setReferral();
                return true;
            case R.id.tambahsaldo:
                Intent depositIntent = new Intent(owner.cekSaldoHolder.activity.getApplicationContext(), TiketDepositActivity.class);
                owner.cekSaldoHolder.activity.startActivity(depositIntent);
                return true;
            case R.id.tukarpoin:
                Intent targetpoin = new Intent(owner.cekSaldoHolder.activity.getApplicationContext(), TukarPoinActivity.class);
                owner.cekSaldoHolder.activity.startActivity(targetpoin);
                return true;
            case R.id.tukarkomisi:
                Intent targetkomisi = new Intent(owner.cekSaldoHolder.activity.getApplicationContext(), TukarKomisiActivity.class);
                owner.cekSaldoHolder.activity.startActivity(targetkomisi);
                return true;
            case R.id.copy:
                // android.content.ClipboardManager and ClipData are available only from API 11
                // (HONEYCOMB), so the copy is gated on that level.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    HashMap<String, Object> row = new HashMap<String, Object>();
                    // The empty map created above is replaced at once by the row at position, so
                    // position has to be a valid index into list.
                    row = (HashMap<String, Object>) list.get(position);

                    // The value is cast to String, so the "setkanan" entry has to hold a String or
                    // null.
                    String toclip = (String) row.get("setkanan");
                    ClipboardManager clipboard = (ClipboardManager)owner.cekSaldoHolder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("dikopi", toclip);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(owner.cekSaldoHolder.activity.getApplicationContext(), owner.cekSaldoHolder.activity.getApplicationContext().getString(R.string.textdisalin), Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Without clipboard support the deposit ticket screen is opened instead
                Intent fallbackdeposit = new Intent(owner.cekSaldoHolder.activity.getApplicationContext(), TiketDepositActivity.class);
                owner.cekSaldoHolder.activity.startActivity(fallbackdeposit);
                return true;
            default:
                return true;
        }
    }
}
