/*
 * Date-picker callback that writes the chosen date into StrukActivity's shared calendar and shows
 * it in dateText, so the next picker opens on this date.
 */
package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class StrukDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StrukActivity owner;

    StrukDateSetListener(StrukActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker and Calendar both count months from 0.
        this.owner.calendar.set(Calendar.YEAR, year);
        this.owner.calendar.set(Calendar.MONTH, month);
        this.owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // With the US locale, month names stay English on any device: month 0, day 7 gives "7 Jan"
        // followed by the four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.US);
        this.owner.dateText.setText(format.format(this.owner.calendar.getTime()));
    }
}
