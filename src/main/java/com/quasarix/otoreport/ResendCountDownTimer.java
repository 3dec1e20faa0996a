/*
 * Counts down the wait before MainActivity lets a code be resent. Each tick keeps the shared
 * canResend flag false and shows the remaining whole seconds on the button. When the count
 * finishes, it turns resending back on and restyles the button.
 */
package com.quasarix.otoreport;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

class ResendCountDownTimer extends CountDownTimer {
    final MainActivity activity;
    final Button button;

    ResendCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    public void onFinish() {
        this.activity.canResend = true;
        this.button.setText(this.activity.getApplicationContext().getString(R.string.kirimulang));
        this.button.setBackgroundResource(R.drawable.btnregistrasi);
        this.button.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.warnatexttomboldaftar));
    }

    public void onTick(long millisUntilFinished) {
        this.activity.canResend = false;
        // Integer division truncates, so 4999 ms left shows as "(4)".
        this.button.setText(this.activity.getApplicationContext().getString(R.string.kirimulang) + " (" + millisUntilFinished / 1000L + ")");
    }
}
