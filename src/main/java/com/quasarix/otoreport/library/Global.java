/*
 * Formats numeric text with comma thousands grouping.
 */
package com.quasarix.otoreport.library;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Number formatting shared by the screens. */
public class Global {
    /**
     * The context is ignored, so callers pass null.
     */
    public Global(Context context) { }

    /** "1500000" gives "1,500,000"; text that is not a number comes back as it is. */
    public String formatNumber(String number) {
        try {
            // Locale.US fixes the separator to a comma, and the pattern has no decimals, so
            // "1234.6" is rounded to "1,235".
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
