package com.raldetro.tensporthd.livecricketmatches.utils;

import android.os.AsyncTask;

import com.raldetro.tensporthd.livecricketmatches.listeners.CallBackOfAPIsListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * GETs the given URL off the main thread and hands the body, with the tag given here, to
 * CallBackOfAPIsListener on the main thread. A time-out hands "Server Time Out", any other failure
 * an empty string.
 */
public class CallServiceAsyncTaskGet extends AsyncTask<String, Void, String> {

    /**
     * Applies separately to connecting and to each read, in milliseconds (30 s).
     */
    private static final int TIME_OUT = 30000;
    private String whichOption;

    public CallServiceAsyncTaskGet(String whichOption) {
        this.whichOption = whichOption;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // Callers put search words into the query as typed; spaces are sent as %20, as the
            // phone's HTTP stack does.
            connection = (HttpURLConnection) new URL(params[0].replace(" ", "%20")).openConnection();
            connection.setConnectTimeout(TIME_OUT);
            connection.setReadTimeout(TIME_OUT);
            // A status other than 200 gives the same empty string as a network failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings; each line, the last one included, gets "\n" back.
                builder.append(line).append("\n");
            }
            reader.close();
            return builder.toString();
        } catch (SocketTimeoutException e) {
            return "Server Time Out";
        } catch (IOException e) {
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; whichOption tells the listener which request this answer
        // belongs to.
        CallBackOfAPIsListener.getInstance().changeState(result, whichOption);
    }
}
