/*
 * List adapter that draws each HashMap row of items into the tiketdeposit_row layout. iddata,
 * kode, waktu, status and jumlah fill text views, status is coloured by its value, and rows
 * alternate backgrounds. A row whose iddata is "showmore" shows kode centred in orange. The list
 * is held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TiketDepositAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    /**
     * Static, so all instances share it and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;

    public TiketDepositAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Tests the low bit: position 3 is odd, position 4 is even.
     */
    boolean isOddPosition(int position) {
        return (position & 1) != 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the row map.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Row views are recycled, so each styling step below sets every case explicitly; otherwise
        // a reused view would keep the previous row's colour, typeface, background or centring.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tiketdeposit_row, null);
        }

        View parentRow = convertView.findViewById(R.id.parentlist);

        TextView iddata = (TextView) convertView.findViewById(R.id.iddata);
        TextView nomortiket = (TextView) convertView.findViewById(R.id.nomortiket);
        TextView tanggal = (TextView) convertView.findViewById(R.id.tanggal);
        TextView status = (TextView) convertView.findViewById(R.id.status);
        TextView jumlah = (TextView) convertView.findViewById(R.id.jumlah);

        HashMap<String, String> data = new HashMap<String, String>();
        data = items.get(i);

        iddata.setText(data.get("iddata"));
        nomortiket.setText(data.get("kode"));
        tanggal.setText(data.get("waktu"));
        status.setText(data.get("status"));
        jumlah.setText(data.get("jumlah"));

        // Every row needs status and iddata keys, since equals is called on their values. "Open"
        // gets the success colour and "Cancel" the failure colour, both bold; any other value uses
        // the content colour in normal weight.
        if (data.get("status").equals("Open")) {
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
            status.setTypeface(null, Typeface.BOLD);
        } else if (data.get("status").equals("Cancel")) {
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
            status.setTypeface(null, Typeface.BOLD);
        } else {
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            status.setTypeface(null, Typeface.NORMAL);
        }

        //tanpa background jika posisi ganjil
        if (isOddPosition(i)) {
            // Resource 0 clears the background, so rows 1, 3, ... are plain while rows 0, 2, ...
            // get bgrow.
            parentRow.setBackgroundResource(0);
        } else {
            parentRow.setBackgroundResource(R.drawable.bgrow);
        }

        // The "showmore" row adds centre rules for its RelativeLayout parent; the other branch
        // removes both rules (value 0), so a recycled view returns to its default placement.
        if (data.get("iddata").equals("showmore")) {
            nomortiket.setGravity(Gravity.CENTER);

            nomortiket.setGravity(Gravity.CENTER);
            nomortiket.setTextColor(Color.parseColor("#f8981c"));
            nomortiket.setTypeface(null, Typeface.NORMAL);

            //alignhorizontal
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nomortiket.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            nomortiket.setLayoutParams(params);

        } else {
            nomortiket.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            nomortiket.setTypeface(null, Typeface.BOLD);

            //alignhorizontal
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nomortiket.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            nomortiket.setLayoutParams(params);
        }


        return convertView;
    }
}
