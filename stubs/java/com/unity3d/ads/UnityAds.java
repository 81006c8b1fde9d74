// Stand-in for the Unity Ads SDK: never initialised, so no ad is ever ready.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }
}
