/*
 * Reformats the amount field of TukarPoinSaldoActivity after each edit. A leading dot becomes
 * "0.", and a leading zero not followed by a dot empties the field. Otherwise commas are stripped,
 * the digits go through TukarPoinSaldoActivity.formatAmount, and the result is written back with
 * the cursor at the end.
 */
package com.quasarix.otoreport;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final TukarPoinSaldoActivity activity;

    /**
     * Re-entry guard: while true, nested afterTextChanged calls caused by the setText calls below
     * are ignored. It is reset on both the normal and the exception path.
     */
    boolean formatting;

    AmountTextWatcher(TukarPoinSaldoActivity tukarPoinSaldoActivity) {
        this.activity = tukarPoinSaldoActivity;
        this.formatting = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (!this.formatting) {
                this.formatting = true;
                String value = s.toString();

                if (value != null && !value.equals("")) {
                    if (value.startsWith(".")) {
                        this.activity.amountInput.setText("0.");
                    }
                    else if (value.startsWith("0") && !value.startsWith("0.")) {
                        // For example "05" is cleared to "", while "0.5" falls through to the
                        // formatting branch.
                        this.activity.amountInput.setText("");
                    }
                    else {
                    // For example "1,234" becomes "1234" before formatting, so earlier grouping
                    // commas are never fed back into formatAmount.
                    String cleanString = value.replaceAll(",", "");
                    if (!cleanString.equals("")) {
                        String formatted = TukarPoinSaldoActivity.formatAmount(cleanString);
                        this.activity.amountInput.setText(formatted);
                        // setText puts the cursor at the start, so it is moved to the end of the
                        // newly formatted text.
                        this.activity.amountInput.setSelection(formatted.length());
                    }
                    }
                }
                this.formatting = false;
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.formatting = false;
            return;
        }
    }
}
