/*
 * Reformats QtyActivity's quantity field as the user types. A leading dot becomes "0.", and a
 * leading zero without a following dot clears the field. Any other text has its commas stripped
 * and is regrouped by QtyActivity.formatThousands, with the cursor moved to the end.
 */
package com.quasarix.otoreport;

import android.text.Editable;
import android.text.TextWatcher;

class QtyThousandsTextWatcher  implements TextWatcher
{
    final QtyActivity activity;
    // Guards against re-entry while the field text is rewritten below
    boolean updating;

    QtyThousandsTextWatcher(QtyActivity qtyActivity)
    {
        this.activity = qtyActivity;
        updating = false;
    }
    
    public void afterTextChanged(Editable editable) 
    {
        try
        {
            // setText fires this watcher again, and the flag makes that nested call return at once
            // so the rewrite cannot loop.
            if (updating == false)
            {
                updating = true;
                String s = editable.toString();
                if (s != null && !s.equals(""))
                {
	                if (s.startsWith("."))
	                {
	                	// Example: typing "." gives "0.", while "0" or "05" clears the field.
	                	activity.jumlahInput.setText("0.");
	                }
	                else if (s.startsWith("0") && !s.startsWith("0.")) 
	                {
	                    activity.jumlahInput.setText("");
	                }
	                else
	                {
	                String digits = s.replaceAll(",", "");
	                if (!digits.equals(""))
	                {
	                	s =QtyActivity.formatThousands(digits);
		                activity.jumlahInput.setText(s);
		                // The cursor goes to the end because the regrouped text can be longer or
		                // shorter than what was typed.
		                activity.jumlahInput.setSelection(s.length());
	                }
	                }
                }
                updating = false;
            }
        } catch (Exception ex) {
            // Any exception is logged and the flag is reset, so a failed reformat does not leave
            // the watcher ignoring every later edit.
            ex.printStackTrace();
            updating = false;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {

    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {

    }
}
