/*
 * Applies a paper size picked from SettingStruk's list: closes paperDialog when it exists, saves
 * the picked row's text under the kertasprinter preference, and shows it in the kertas field.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class SettingStrukPrinterSelectListener implements AdapterView.OnItemClickListener {
    final SettingStruk settingStruk;

    SettingStrukPrinterSelectListener(SettingStruk settingStruk) {
        this.settingStruk = settingStruk;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.settingStruk.paperDialog != null) {
            this.settingStruk.paperDialog.dismiss();
        }
        // The clicked row view must itself be a TextView, since its visible text is the stored
        // value.
        String jenis = ((TextView) view).getText().toString();
        SharedPreferences.Editor editor = this.settingStruk.preferences.edit();
        editor.putString("kertasprinter", jenis);
        // commit writes synchronously, so the preference is saved before the label changes.
        editor.commit();
        ((TextView) this.settingStruk.findViewById(R.id.kertas)).setText(jenis);
    }
}
