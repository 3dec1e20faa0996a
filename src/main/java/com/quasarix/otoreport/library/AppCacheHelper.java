/*
 * Keeps the server's login or refresh reply, and the registered phone, in a private preferences
 * file named "appcache". save splits a reply into the member object and the whole reply as config;
 * read turns either one back into a flat map of strings. ServerApi reads the member map on every
 * request to attach idmem and token, so clear() effectively logs the device out of the server.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Keeps what the server's login returned: the member's data (with its token) and the config. */
public class AppCacheHelper {
    private static AppCacheHelper instance;
    private final SharedPreferences prefs;

    private AppCacheHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("appcache", Context.MODE_PRIVATE);
    }

    public static synchronized AppCacheHelper getInstance(Context context) {
        // Android returns the same SharedPreferences object for a given name within a process, so
        // in practice the instance is built once and reused.
        if (instance == null || instance.prefs != context.getApplicationContext().getSharedPreferences("appcache", Context.MODE_PRIVATE)) {
            instance = new AppCacheHelper(context);
        }
        return instance;
    }

    /** Stores a login or refresh reply: its "data" object is the member, the rest the config. */
    public void save(JSONObject reply) {
        JSONObject data = reply.optJSONObject("data");
        // commit writes synchronously, so a request made right after save already carries the new
        // token. A reply without data stores an empty member.
        prefs.edit().putString("member", data == null ? "{}" : data.toString()).putString("config", reply.toString()).commit();
    }

    /** The phone registered on this device, whose OTP the login form asks for. */
    public void savePhone(String hp) { prefs.edit().putString("hp", hp).commit(); }

    public String getPhone() { return prefs.getString("hp", null); }

    public HashMap<String, String> getMemberData() { return read("member"); }

    /**
     * getUserDetails and getSession are other names for the same member map.
     */
    public HashMap<String, String> getUserDetails() { return getMemberData(); }

    public HashMap<String, String> getSession() { return getMemberData(); }

    public HashMap<String, String> getConfigMap() { return read("config"); }

    /**
     * Also removes the saved phone.
     */
    public void clear() { prefs.edit().clear().commit(); }

    private HashMap<String, String> read(String key) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // A missing key reads as "{}" and gives an empty map; unparsable text is logged and
            // also gives an empty map.
            JSONObject json = new JSONObject(prefs.getString(key, "{}"));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, json.optString(k));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
