/*
 * Handles a pick in StrukTransaksi's paper list. It closes the dialog, saves the choice as
 * kertasprinter in the activity's preferences and shows it in the kertas view. While no printer is
 * connected, it then asks for whichever setting is still missing.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

class PrinterPaperSelectListener implements android.widget.AdapterView.OnItemClickListener {
    final StrukTransaksi activity;

    PrinterPaperSelectListener(StrukTransaksi struk) {
        activity = struk;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // The clicked row must be a TextView, because its text becomes the stored paper value.
        activity.kertasPrinter = ((TextView) view).getText().toString();
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("kertasprinter", activity.kertasPrinter);
        // commit writes synchronously, so the value is saved before the dialogs below read any
        // state.
        editor.commit();
        ((TextView) activity.findViewById(R.id.kertas)).setText(activity.kertasPrinter);
        if (!activity.printerConnected) {
            // An empty pick reopens the paper dialog. Only once paper is set does a missing
            // printer open the printer dialog.
            if (activity.kertasPrinter == null || activity.kertasPrinter.equals("")) {
                activity.showKertasDialog();
            } else if (activity.printer == null || activity.printer.equals("")) {
                activity.showPrinterDialog();
            }
        }
    }
}
