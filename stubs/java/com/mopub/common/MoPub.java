// Stand-in for the MoPub SDK: every load answers no fill.
package com.mopub.common;

import android.app.Activity;

public final class MoPub {
    private MoPub() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
