package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.outletseger.R;

class TiketDepositSubmitListener implements View.OnClickListener
{
    final TiketDepositActivity activity;

    TiketDepositSubmitListener(TiketDepositActivity tiketdepositactivity)
    {
        activity = tiketdepositactivity;
    }

    public void onClick(View view)
    {
        String amount = ((EditText)activity.findViewById(R.id.nominal)).getText().toString();
        // Commas are removed so a thousands-formatted amount parses. For example, "1,500" gives
        // 1500.
        amount = amount.replaceAll(",", "");
        // This is set even when the amount fails the check below.
        activity.submitted = true;
        // An empty or non-positive amount only shows the toast; so does text outside the int
        // range or with other characters, which counts as empty.
        try { Integer.parseInt(amount); } catch (NumberFormatException e) { amount = ""; }
        if (!amount.equals("")  && Integer.parseInt(amount) > 0)
        {
	        activity.NetAsync(activity.rootView);
	    }else
	    {
	        Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
	    }
    }
}
