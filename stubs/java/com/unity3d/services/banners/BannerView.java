// Stand-in for the Unity Ads SDK: never initialised, so no ad is ever ready.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

/** An empty banner view; load does nothing, as the SDK is never initialised. */
public class BannerView extends RelativeLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
