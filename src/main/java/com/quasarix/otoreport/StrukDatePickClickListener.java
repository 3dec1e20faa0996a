package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukDatePickClickListener implements View.OnClickListener {
    final StrukActivity owner;

    StrukDatePickClickListener(StrukActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // The picker opens on the date already held in calendar (year, month, day), so each pick
        // starts from the last one.
        InputMethodManager imm = (InputMethodManager)this.owner.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.owner.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        (new DatePickerDialog(this.owner, this.owner.dateSetListener, this.owner.calendar.get(1), this.owner.calendar.get(2), this.owner.calendar.get(5))).show();
    }
}
