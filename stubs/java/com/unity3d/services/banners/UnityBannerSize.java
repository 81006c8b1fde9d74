// Stand-in for the Unity Ads SDK: never initialised, so no ad is ever ready.
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
