/*
 * Text watcher for the transfer amount field that rewrites the typed text after each change. A
 * leading dot becomes "0.", and a leading zero not followed by a dot clears the field. Other text
 * has its commas removed, is reformatted by TransferSaldoActivity.formatAmount, and the cursor is
 * moved to the end.
 */
package com.quasarix.otoreport;

import android.text.Editable;
import android.text.TextWatcher;

class TransferSaldoAmountWatcher implements TextWatcher {
    final TransferSaldoActivity activity;
    // Guards against re-entry while the field is rewritten below
    boolean updating;

    TransferSaldoAmountWatcher(TransferSaldoActivity transferSaldoActivity) {
        this.activity = transferSaldoActivity;
        this.updating = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            if (!this.updating) {
                this.updating = true;
                String text = editable.toString();
                if (!(text == null || text.equals(""))) {
                    if (text.startsWith(".")) {
                        this.activity.amountInput.setText("0.");
                    }
                    else if (text.startsWith("0") && !text.startsWith("0.")) {
                        this.activity.amountInput.setText("");
                    }
                    else {
                    // For example, "1,234,5" becomes "12345" before formatting. Text made only of
                    // commas becomes empty and is left as typed.
                    String digits = text.replaceAll(",", "");
                    if (!digits.equals("")) {
                        String formatted = TransferSaldoActivity.formatAmount(digits);
                        this.activity.amountInput.setText(formatted);
                        this.activity.amountInput.setSelection(formatted.length());
                    }
                    }
                }
                this.updating = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the flag after a failure keeps later edits from being ignored forever.
            this.updating = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
