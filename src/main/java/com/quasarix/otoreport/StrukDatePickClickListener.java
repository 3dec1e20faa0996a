/*
 * Click handler that hides the soft keyboard, then shows a date picker opened on the date held in
 * StrukActivity's shared calendar; the chosen date goes to the activity's dateSetListener. Year,
 * month and day are passed straight from Calendar, whose zero-based month the picker also uses.
 */
package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

class StrukDatePickClickListener implements View.OnClickListener {
    final StrukActivity owner;

    StrukDatePickClickListener(StrukActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager)this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.owner.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        (new DatePickerDialog(this.owner, this.owner.dateSetListener, this.owner.calendar.get(Calendar.YEAR), this.owner.calendar.get(Calendar.MONTH), this.owner.calendar.get(Calendar.DAY_OF_MONTH))).show();
    }
}
