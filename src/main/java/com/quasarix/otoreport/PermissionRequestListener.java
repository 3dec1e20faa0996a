/*
 * Click handler on MainActivity for seven permissions: location, internet, network state,
 * accounts, wake lock, vibrate and phone state. When MainActivity.hasPermissions accepts them, it
 * opens PendaftaranActivity. Otherwise it asks the system for them and stays on the current
 * screen.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

class PermissionRequestListener implements View.OnClickListener {
    private final MainActivity activity;

    PermissionRequestListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.VIBRATE,
                Manifest.permission.READ_PHONE_STATE
        };
        if (MainActivity.hasPermissions(this.activity, perms)) {
            final Intent nextActivity = new Intent(this.activity.getApplicationContext(), PendaftaranActivity.class);
            this.activity.startActivity(nextActivity);
        } else {
            // Request code 1 comes back to the activity's permission-result callback. This
            // listener opens the next screen only on a later click that finds the permissions
            // granted.
            ActivityCompat.requestPermissions(this.activity, perms, 1);
        }
    }
}
