/*
 * Drives the real screens in a local Robolectric run. It first sets the server preference, then
 * either submits the registration form or stores the phone number for login. MainActivity is then
 * started, and if a code was given it is submitted on the OTP form. Because network replies arrive
 * through the main looper, waitForTasks idles it for about five seconds after each submit before
 * the screen is read. collect walks the decor view depth-first to gather the visible text, and the
 * same view is then drawn to a bitmap.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.AppCacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Runs the app under Robolectric (its host here) against a running server: without run.otp it
 * registers run.phone (the server prints the OTP); with run.otp it logs in with that code. Prints
 * the text the main screen shows and saves a PNG of it. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String phone = System.getProperty("run.phone", "081234567890");
        String otp = System.getProperty("run.otp");
        // The server preference is set before any activity is built, so every request goes to
        // run.server or to the default given here.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", System.getProperty("run.server", "http://localhost:8080/")).commit();
        if (otp == null) {
            PendaftaranActivity registration = Robolectric.buildActivity(PendaftaranActivity.class).setup().get();
            ((EditText) registration.findViewById(R.id.daftarNama)).setText(System.getProperty("run.nama", "Agen Baru"));
            ((EditText) registration.findViewById(R.id.daftarAlamat)).setText(System.getProperty("run.alamat", "-"));
            ((EditText) registration.findViewById(R.id.daftarHP)).setText(phone);
            registration.findViewById(R.id.btndaftar).performClick();
            // Registering only asks the server to send a code; the code itself is given on the
            // next run.
            waitForTasks();
            System.out.println("OTP sent to " + phone + "; run again with -Drun.otp=<code>");
        } else {
            // A stored phone makes MainActivity open on its OTP form, and that form is where the
            // code is entered below.
            AppCacheHelper.getInstance(context).savePhone(phone);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (otp != null) {
            main.otpInput.setText(otp);
            main.findViewById(R.id.btnotp).performClick();
            waitForTasks();
        }
        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("Screen:" + text);
        // The bitmap is the size of the laid-out decor view, and drawing the root paints the whole
        // window into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/main-screen.png");
        // PNG compression is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void waitForTasks() throws InterruptedException {
        // 50 rounds of 100 ms, about 5 s in all. Each round delivers any task results that are
        // waiting on the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void collect(View view, StringBuilder text) {
        // Returning on any view that is not VISIBLE also skips all of its children, so text inside
        // hidden layouts is never collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their labels and typed text are collected.
        // Empty texts are skipped, so blank fields add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
