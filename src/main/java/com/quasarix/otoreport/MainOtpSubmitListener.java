package com.quasarix.otoreport;

import android.view.View;
import android.widget.Toast;

import com.otoreport.outletseger.R;

/**
 * Submit handler for MainActivity's OTP field: an empty entry shows the silakanisikanotp toast,
 * and otherwise a new VerifyOtpTask is executed.
 */
final class MainOtpSubmitListener implements View.OnClickListener {
    MainOtpSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String sotp = this.activity.otpInput.getText().toString();
        // An empty field gives "" from getText().toString(), so the equals check is what catches a
        // blank OTP.
        if ((sotp == null) || sotp.equals("")) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.silakanisikanotp), Toast.LENGTH_SHORT).show();
        } else {
            this.activity.new VerifyOtpTask().execute();
        }
    }

    private final MainActivity activity;
}
