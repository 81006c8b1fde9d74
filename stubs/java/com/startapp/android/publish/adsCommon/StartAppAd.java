// Stand-in for the StartApp SDK: every ad answers no fill.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** Never shows: showAd reports adNotDisplayed on the main looper. */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.adNotDisplayed(this);
            }
        });
    }

    public void onPause() {
    }
}
