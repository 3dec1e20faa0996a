/*
 * Builds the server base address from the shared "server" preference, falling back to the
 * server_url string resource.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.preference.PreferenceManager;

import com.otoreport.outletseger.R;

/** The app's settings: where the server is. */
public class setting {
    private final Context context;

    public setting(Context context) { this.context = context; }

    /** The "server" preference, or the default of string server_url; it ends with a slash. */
    public String getServer() {
        // The preference is read on every call, so a changed address applies to the next request
        // without a new instance.
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("server", context.getString(R.string.server_url));
        return server.endsWith("/") ? server : server + "/";
    }
}
