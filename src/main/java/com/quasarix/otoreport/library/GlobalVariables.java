/*
 * Holds the logged-in flag in the default preferences, and a static reference to the screen now
 * resumed. Every screen calls resume from onResume and pause from onPause with its receiver. The
 * pair registers the receiver for the package's updsts action and records which activity is in
 * front, so that code which only has getContext can build dialogs on that screen.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.preference.PreferenceManager;

/** The logged-in flag, and the activity now in front (for the AlertDialogs listeners build). */
public class GlobalVariables {
    /**
     * Null when no screen is resumed, so getContext and getAppContext can return null.
     */
    private static Activity front;
    private final Context context;

    public GlobalVariables(Context context) { this.context = context.getApplicationContext(); }

    public void setLoggedIn(Boolean loggedIn) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("loggedin", loggedIn).commit();
    }

    public boolean isLoggedIn() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("loggedin", false);
    }

    /** A screen's onResume: it is in front, and its receiver hears the package's updsts broadcasts. */
    public static void resume(Activity activity, BroadcastReceiver receiver) {
        front = activity;
        // The action is the package name followed by ".updsts", so only broadcasts for this
        // package match.
        IntentFilter filter = new IntentFilter(activity.getPackageName() + ".updsts");
        // From Android 13 a receiver registered at runtime takes an export flag;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    /** A screen's onPause: undoes resume. */
    public static void pause(Activity activity, BroadcastReceiver receiver) {
        // Cleared only if the pausing screen is still the one recorded, so a screen that has
        // already resumed is not erased.
        if (front == activity) front = null;
        // Each call must follow a matching resume with the same receiver, or Android throws
        // IllegalArgumentException.
        activity.unregisterReceiver(receiver);
    }

    public static Context getContext() { return front; }

    public static Context getAppContext() { return front; }
}
