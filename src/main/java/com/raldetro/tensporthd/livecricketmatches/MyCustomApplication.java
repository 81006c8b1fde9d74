package com.raldetro.tensporthd.livecricketmatches;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own (FbAds).
 */
public class MyCustomApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity in memory.
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
