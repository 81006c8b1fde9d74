/*
 * Sends the device's Firebase instance token to the app's server whenever Firebase reports a new
 * one, doing the network work off the main thread.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.os.AsyncTask;

import com.raldetro.tensporthd.livecricketmatches.pushnotification.ServerUtilities;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    AsyncTask<Void, Void, Void> registrationTask;

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(final String token) {
        final MyFirebaseInstanceIDService service = this;
        // The field holds the running task only until it finishes, when onPostExecute clears it;
        // the registration itself runs in doInBackground.
        registrationTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ServerUtilities.register(service, token);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                registrationTask = null;
            }

        };
        registrationTask.execute(null, null, null);
    }
}
