/*
 * List adapter for price-list rows, where each row is a string map with keys such as kodeproduk,
 * keterangan, harga and status. getView binds a row's values into the pricelist_row views and
 * hides the poin label when it is missing or "-". It also colours the status text and the
 * background by whether status is "Open". Filtering narrows the shown rows by a case-insensitive
 * substring match on product code or description, while the full list stays in items. getCount,
 * getItem and getView all read the filtered list.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriceListAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    /**
     * The full data set given at construction; filtering always searches this list, never the
     * filtered one.
     */
    private ArrayList<HashMap<String, String>> items;
    /**
     * The rows currently shown; this starts as the same list object as items and is swapped by
     * publishResults.
     */
    private ArrayList<HashMap<String, String>> filteredItems;
    /**
     * This field is static, so the inflater is shared by all adapter instances and reassigned by
     * each constructor.
     */
    private static LayoutInflater inflater = null;
    private PriceListFilter filter;

    public PriceListAdapter(Activity act, ArrayList<HashMap<String, String>> data) {
        activity = act;
        items = data;
        filteredItems = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Creates the filter up front so that later getFilter calls return this same instance.
        getFilter();
    }

    /**
     * True for odd indices; for example, 3 % 2 = 1 gives true, while rows 0, 2 and 4 are even.
     */
    boolean isOddPosition(int position) {
        return (position % 2 != 0);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily, giving one PriceListFilter per adapter that is reused on
        // every call.
        if (filter == null){
            filter = new PriceListFilter();
        }
        return filter;
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so IDs follow the filtered order and change when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A given convertView is recycled and only a fresh row is inflated, so every view below
        // must be set on each call to overwrite values left from an earlier row.
        if (convertView == null)
            vi = inflater.inflate(R.layout.pricelist_row, null);

        TextView iddata = (TextView) vi.findViewById(R.id.iddata);
        TextView enduser = (TextView) vi.findViewById(R.id.enduser);
        TextView qty = (TextView) vi.findViewById(R.id.qty);
        TextView kodeproduk = (TextView) vi.findViewById(R.id.kodeproduk);
        TextView operator = (TextView) vi.findViewById(R.id.operator);
        TextView keterangan = (TextView) vi.findViewById(R.id.keterangan);
        TextView poin = (TextView) vi.findViewById(R.id.poin);
        View parentList = vi.findViewById(R.id.parentlist);
        TextView harga = (TextView) vi.findViewById(R.id.harga);
        TextView statusproduk = (TextView) vi.findViewById(R.id.status);

        HashMap<String, String> data = new HashMap<String, String>();
        data = getItem(position);

        String vals;

        vals = data.get("itemId");
        iddata.setText(vals);

        vals = data.get("enduser");
        enduser.setText(vals);

        vals = data.get("qty");
        qty.setText(vals);

        vals = data.get("kodeproduk");
        kodeproduk.setText(vals);

        vals = data.get("operator");
        operator.setText(vals);

        vals = data.get("keterangan");
        keterangan.setText(vals);

        vals = data.get("harga");
        harga.setText(vals);

        vals = data.get("poin");
        // A missing or "-" poin hides the label; otherwise the label is shown, which also undoes a
        // hide left on a recycled row.
        if( vals == null || vals.equals("-") ) {
            poin.setVisibility(View.GONE);
        } else {
            poin.setText(data.get("poin"));
            poin.setVisibility(View.VISIBLE);
        }

        vals = data.get("status");
        int wstr = 0;
        // status must be present, since equals is called on it; any value other than exactly
        // "Open", including "open", is shown as closed.
        if( vals.equals("Open") ) {
            String exportstring = activity.getString(R.string.open);
            statusproduk.setText(exportstring);
            statusproduk.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
            // even rows get the striped background, odd rows none
            wstr = ! this.isOddPosition(position) ? R.drawable.bgrow : 0;
        } else {
            String exportstring = activity.getString(R.string.close);
            statusproduk.setText(exportstring);
            statusproduk.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
            // Closed rows get the red background at every position, with no striping.
            wstr = R.drawable.bgrowred;
        }
        // Resource 0 clears the background, so an even-row stripe left on a recycled view does not
        // carry over to an odd open row.
        parentList.setBackgroundResource(wstr);

        return vi;
    }

    private class PriceListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // A null or empty constraint restores the full items list.
            if (constraint != null && constraint.length() > 0) {
                List<HashMap<String,String>> filteredList = new ArrayList<HashMap<String, String>>();
                String kodeproduk, keterangan;
                for (HashMap<String, String> newValue : items) {
                    kodeproduk = newValue.get("kodeproduk");
                    keterangan = newValue.get("keterangan");
                    // Both kodeproduk and keterangan must be non-null in every item, or
                    // toLowerCase throws; for example, the constraint "TSEL" matches the
                    // kodeproduk "tsel10".
                    if (kodeproduk.toLowerCase().contains(constraint.toString().toLowerCase()) ||
                        keterangan.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(newValue);
                    }
                }
                result.count = filteredList.size();
                result.values = filteredList;
            } else {
                result.count = items.size();
                // Returns the items list itself, so after the filter is cleared, filteredItems and
                // items are the same object again.
                result.values = items;
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering finishes in the background, then
            // redraws the list.
            filteredItems = (ArrayList<HashMap<String, String>>) results.values;
            notifyDataSetChanged();
        }
    }

}
