package com.raldetro.tensporthd.livecricketmatches.pushnotification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raldetro.tensporthd.livecricketmatches.connections.URLS;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the push token to the backend. It does network work, so callers run it off the main
 * thread.
 */
public class ServerUtilities {

    private static final String TAG = "ServerUtilities";
    /**
     * Applies separately to connecting and to each read, in milliseconds (30 s).
     */
    private static final int TIME_OUT = 30000;

    /**
     * POSTs the token to URLS.SignUp as the form field "token". A failure is only logged; the next
     * token refresh sends it again.
     */
    public static void register(Context context, String token) {
        // A null or empty token sends nothing.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            // Encoded so any '&', '=' or '+' in the token cannot split or change the form field.
            byte[] body = ("token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(URLS.SignUp).openConnection();
            connection.setConnectTimeout(TIME_OUT);
            connection.setReadTimeout(TIME_OUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The exact length lets the body stream out with a Content-Length header.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Reading the status completes the request; any status other than 200 is only logged.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Token not registered, status " + status);
            }
        } catch (IOException e) {
            Log.e(TAG, "Token not registered: " + e.getMessage());
        } finally {
            if (connection != null) {
                // Runs on every path, including a failed write.
                connection.disconnect();
            }
        }
    }
}
