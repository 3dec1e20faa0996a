/*
 * Binds point-redemption records, each a string map, to rows of listhistorytukarpoin_row. Each row
 * colours its description by the "selesai" status and gives finished records an alternating
 * background. A record whose kodedata is "showmore" is shown as a centred plain label instead of a
 * bold code. Rows are recycled through convertView, so each branch resets the properties the other
 * branch sets.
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

public class TukarPoinAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    /**
     * Static and reassigned by every constructor, so all adapters share the inflater of the most
     * recently built one.
     */
    private static LayoutInflater inflater = null;



    public TukarPoinAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Tests the low bit: position 3 is odd, 4 is even.
     */
    boolean isOddRow(int position)    {
        return (position & 1) != 0;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position, not the record; callers read the list to get the map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.listhistorytukarpoin_row, null);

        TextView kodehadiah = (TextView) vi.findViewById(R.id.kodehadiah);

        TextView keterangan =(TextView) vi.findViewById(R.id.keterangan);
        TextView waktu = (TextView) vi.findViewById(R.id.waktu);
        TextView kodedata = (TextView) vi.findViewById(R.id.kodedata);
        TextView jmlpoin = (TextView) vi.findViewById(R.id.jmlpoin);
        int color;
        View bg = vi.findViewById(R.id.parentlist);

        HashMap<String, String> map = new HashMap<String, String>();
        map = items.get(position);

        // Every record needs "selesai"; a missing key leaves status null and the equals call
        // throws.
        String status = map.get("selesai");

        // Padding is saved first, because setBackgroundResource can replace it with the drawable's
        // padding.
        int bg_padLeft = bg.getPaddingLeft();
        int bg_padTop = bg.getPaddingTop();
        int bg_padRight = bg.getPaddingRight();
        int bg_padBottom = bg.getPaddingBottom();

        int bgroundcolor = com.otoreport.outletseger.R.drawable.menunggu;
        // Status "0" always uses the waiting background. "1" and every other value use bgrow on
        // even positions and no background (0) on odd ones; for example, position 2 gets bgrow and
        // position 3 gets none.
        if(status.equals("0")){
            color  = R.color.warnatextstatusproses;
            bgroundcolor = com.otoreport.outletseger.R.drawable.menunggu;
        } else if(status.equals("1")){
            color = R.color.warnatextstatussukses;
            bgroundcolor = (isOddRow(position) ? 0 : com.otoreport.outletseger.R.drawable.bgrow);

        } else {
            color = R.color.warnatextstatusgagal;
            bgroundcolor = (isOddRow(position) ? 0 : com.otoreport.outletseger.R.drawable.bgrow);
        }

        // setting the background resets the padding, so restore it
        bg.setBackgroundResource(bgroundcolor);
        bg.setPadding(bg_padLeft, bg_padTop, bg_padRight, bg_padBottom);

        kodehadiah.setText(map.get("hadiah"));
        waktu.setText(map.get("tgl_tukar"));
        jmlpoin.setText(map.get("poin"));
        kodedata.setText(map.get("kodedata"));

        keterangan.setText(map.get("keterangan"));

        keterangan.setTextColor(ContextCompat.getColor(activity,color));
        RelativeLayout.LayoutParams params;
        // kodedata must be present, or this call throws.
        if(map.get("kodedata").equals("showmore")) {
            kodehadiah.setGravity(Gravity.CENTER);
            kodehadiah.setGravity(Gravity.CENTER);
            kodehadiah.setTextColor(Color.parseColor(""));
            kodehadiah.setTypeface(null, Typeface.NORMAL);
            params = (RelativeLayout.LayoutParams) kodehadiah.getLayoutParams();
            // Centring rules are added for the showmore row.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {

            kodehadiah.setTextColor(ContextCompat.getColor(activity,R.color.warnatextkonten));
            kodehadiah.setTypeface(null, Typeface.BOLD);
            params = (RelativeLayout.LayoutParams) kodehadiah.getLayoutParams();
            // An anchor of 0 removes each rule, undoing the centring left on a recycled showmore
            // row.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            params.addRule(RelativeLayout.CENTER_VERTICAL,0);
        }
        // Setting the params back applies the changed rules.
        kodehadiah.setLayoutParams(params);
        return vi;
    }
}
