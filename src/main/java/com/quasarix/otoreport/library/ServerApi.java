/*
 * Every call builds one POST through request(). The form holds idmem and token when a member with
 * a token is cached, then the caller's key and value pairs. The target address is the server
 * setting joined to the action. post and upload decode the reply as UTF-8 JSON and turn any
 * exception into the status "0" object from failure(), so callers always get an object. download
 * keeps the raw bytes instead, and rows flattens a reply's data array for list adapters.
 */
package com.quasarix.otoreport.library;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The one request helper every task uses: an HTTP POST, form-encoded, to the server setting plus
 * the action. After login each request carries idmem and token. The reply is one JSON object with
 * status "1" done, "0" refused (pesan says why) or "2" session no longer valid; a request that
 * cannot reach the server gives status "0" with the error as pesan.
 */
public class ServerApi {
    private ServerApi() { }

    /** Posts the pairs key1, value1, key2, value2, ... and returns the server's reply. */
    public static JSONObject post(Context context, String action, String... pairs) {
        try {
            // A reply that is not valid JSON throws here and becomes a status "0" object carrying
            // the parser's message.
            return new JSONObject(new String(request(context, action, null, pairs), "UTF-8"));
        } catch (Exception e) {
            return failure(e);
        }
    }

    /** Posts the file as the request body, the pairs in the address, reporting progress. */
    public static JSONObject upload(Context context, String action, ProgressEntity body, String... pairs) {
        try {
            return new JSONObject(new String(request(context, action, body, pairs), "UTF-8"));
        } catch (Exception e) {
            return failure(e);
        }
    }

    /** Saves the server's file (a PDF) to target; false when the server sent none. */
    public static boolean download(Context context, String action, File target, String... pairs) {
        try {
            byte[] bytes = request(context, action, null, pairs);
            // A reply that starts with '{' is taken to be a JSON error rather than a file, so
            // nothing is written and the result is false.
            if (bytes.length == 0 || bytes[0] == '{') return false;
            // The parent folders are created first, so the target path can point into a folder
            // that does not exist yet.
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            out.write(bytes);
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The reply's data array as rows of strings, in the order the server sent them. */
    public static ArrayList<HashMap<String, String>> rows(JSONObject reply) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        JSONArray data = reply.optJSONArray("data");
        // A reply without a data array gives an empty list.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject row = data.optJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            for (Iterator<String> it = row.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, row.optString(key));
            }
            rows.add(map);
        }
        return rows;
    }

    private static JSONObject failure(Exception e) {
        HashMap<String, String> reply = new HashMap<String, String>();
        reply.put("status", "0");
        // An exception without a message gives the text "null" as pesan.
        reply.put("pesan", String.valueOf(e.getMessage()));
        return new JSONObject(reply);
    }

    private static byte[] request(Context context, String action, ProgressEntity body, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        HashMap<String, String> member = AppCacheHelper.getInstance(context).getSession();
        // Requests made before login, when no token is cached, are sent without idmem and token.
        if (member.get("token") != null) {
            append(form, "idmem", member.get("idmem"));
            append(form, "token", member.get("token"));
        }
        // The pairs are read two at a time; with an odd count, the last key has no value and is
        // dropped.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            append(form, pairs[i], pairs[i + 1]);
        }
        // The action is joined to the server address with no separator, so the server setting has
        // to end where an action can follow.
        String address = new setting(context).getServer() + action;
        // For an upload, the body is the file, so the form pairs travel in the query string
        // instead.
        HttpURLConnection connection = (HttpURLConnection) new URL(body == null ? address : address + "?" + form).openConnection();
        connection.setConnectTimeout(15000);
        // A connect timeout of 15 s and a read timeout of 30 s throw exceptions, which post and
        // upload turn into status "0".
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        OutputStream out;
        if (body == null) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
        } else {
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length streaming sends the bytes as they are written instead of buffering
            // them, so the reported percent follows the data actually sent.
            connection.setFixedLengthStreamingMode((int) body.getContentLength());
            out = connection.getOutputStream();
            body.writeTo(out);
        }
        out.close();
        // HttpURLConnection throws here for HTTP error codes, and that also ends up as a status
        // "0" reply.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        in.close();
        return bytes.toByteArray();
    }

    private static void append(StringBuilder form, String key, String value) throws Exception {
        if (form.length() > 0) form.append('&');
        // A null value is sent as an empty string, so a cached member without idmem still sends
        // the key.
        form.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
    }
}
