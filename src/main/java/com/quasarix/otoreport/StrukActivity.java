package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.Global;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Cetak Struk: the member's transactions of the day shown in dateText (today at first; tapping it
 * picks another, and each new date reloads the list); a row opens its receipt in StrukTransaksi.
 */
public class StrukActivity extends AppCompatActivity implements TextWatcher, AdapterView.OnItemClickListener {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener;
    TextView dateText;
    final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    ServerAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strukactivity);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        receiver = new ServerAlertReceiver(this, false);
        findViewById(R.id.root).setOnTouchListener(new StrukTouchListener(this));
        findViewById(R.id.home).setOnClickListener(new StrukHomeClickListener(this));
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, new String[]{"judul", "ket"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnTouchListener(new StrukTouchListener2(this));
        list.setOnItemClickListener(this);
        dateText = (TextView) findViewById(R.id.tanggal);
        dateText.setOnClickListener(new StrukDatePickClickListener(this));
        dateText.addTextChangedListener(this);
        dateSetListener = new StrukDateSetListener(this);
        dateSetListener.onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }

    /** A new date in dateText: load that day. */
    public void afterTextChanged(Editable s) {
        new StrukListTask().execute(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, StrukTransaksi.class);
        intent.putExtra("idtrx", rows.get(position).get("idtrx"));
        startActivity(intent);
    }

    class StrukListTask extends AsyncTask<String, Void, JSONObject> {
        protected JSONObject doInBackground(String... params) {
            return ServerApi.post(StrukActivity.this, "struktrx", "tanggal", params[0]);
        }

        protected void onPostExecute(JSONObject reply) {
            rows.clear();
            if (reply.optString("status").equals("1")) {
                Global global = new Global(StrukActivity.this);
                for (HashMap<String, String> row : ServerApi.rows(reply)) {
                    row.put("judul", row.get("keterangan") + " " + row.get("tujuan"));
                    row.put("ket", row.get("tanggal").substring(11) + "  " + row.get("status") + "  Rp " + global.formatNumber(row.get("harga")));
                    rows.add(row);
                }
                if (rows.isEmpty()) Toast.makeText(StrukActivity.this, R.string.tidakadatransaksi, Toast.LENGTH_SHORT).show();
            } else {
                ServerAlertReceiver.refused(StrukActivity.this, reply);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
