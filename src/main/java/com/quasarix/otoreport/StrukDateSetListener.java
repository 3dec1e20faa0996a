package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

class StrukDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StrukActivity owner;

    StrukDateSetListener(StrukActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker and Calendar
        // both count months from 0.
        this.owner.calendar.set(1, year);
        this.owner.calendar.set(2, month);
        this.owner.calendar.set(5, dayOfMonth);
        // Day 5 of month index 2 shows as "5 Mar" followed by the four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.US);
        this.owner.dateText.setText(format.format(this.owner.calendar.getTime()));
    }
}
