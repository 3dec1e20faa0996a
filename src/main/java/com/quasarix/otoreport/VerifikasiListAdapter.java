/*
 * Feeds a list view with rows of string maps, inflating one listverifikasi_row layout per row.
 * Each map supplies iddata, setkiri and setkanan for the row's three text views. A row whose
 * iddata is "status" can also take its right-hand text color from colortext, and rows are striped
 * by position.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifikasiListAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, String>> rows;
    private Activity activity;
    /**
     * The inflater is static, so all adapter instances share it, and each constructor call
     * replaces it with one from its own activity.
     */
    private static LayoutInflater inflater = null;
    int rowBackground;

    public VerifikasiListAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {
        this.activity = activity;
        rows = list;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Tests the lowest bit: position 3 is odd and position 4 is even.
     */
    boolean isOddPosition(int position) {
        return (position & 1) != 0;
    }

    public int getCount() {
        return rows.size();
    }

    /**
     * Returns the boxed position, not the row map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled view is reused as it is, and every field below is set again so no text, color
        // or background from its earlier row remains.
        if (convertView == null)
            vi = inflater.inflate(R.layout.listverifikasi_row, null);

        TextView iddata = (TextView) vi.findViewById(R.id.iddata);
        TextView setkiri = (TextView) vi.findViewById(R.id.infokiri);
        TextView setkanan = (TextView) vi.findViewById(R.id.infokanan);
        View parentrow = vi.findViewById(R.id.parentlist);
        HashMap<String, String> rowitem = new HashMap<String, String>();
        rowitem = rows.get(position);

        iddata.setText(rowitem.get("iddata"));
        setkiri.setText(rowitem.get("setkiri"));
        setkanan.setText(rowitem.get("setkanan"));

        // Every row map needs iddata. A "status" row also needs colortext: "-" keeps the default
        // color, and any other value must be a string Color.parseColor accepts, such as "#FF0000".
        if (rowitem.get("iddata").equals("status")  && !rowitem.get("colortext").equals("-")) 
        {
        	setkanan.setTextColor(Color.parseColor(rowitem.get("colortext")));
        } else
        {
        	setkanan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
        }

        // Striped rows: even positions get the row background
        rowBackground = isOddPosition(position) ? 0
                : R.drawable.bgrow;
        // Odd rows get resource id 0, which clears any background left from a reused view.
        parentrow.setBackgroundResource(rowBackground);

        return vi;
    }
}
