package com.raldetro.tensporthd.livecricketmatches.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class NotificationUtils {

    /**
     * The app is in the foreground only when one of its processes runs with foreground importance;
     * anything else, including no process list at all, counts as background.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null, which counts as background.
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.pkgList != null) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            // No break: later entries can only keep the result false.
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        return isInBackground;
    }
}
