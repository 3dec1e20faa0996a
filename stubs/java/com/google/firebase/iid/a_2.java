package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Stand-in for the push service's instance id: the push service is not rebuilt, so the token is
 * made on the device once and kept in the preferences.
 */
public class a_2 {
    private final String token;

    private a_2(String token) { this.token = token; }

    public String a() { return token; }

    public static b.b.a.a.g.h<a_2> b(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String token = prefs.getString("pushtoken", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("pushtoken", token).apply();
        }
        return new b.b.a.a.g.h<a_2>(new a_2(token));
    }
}
