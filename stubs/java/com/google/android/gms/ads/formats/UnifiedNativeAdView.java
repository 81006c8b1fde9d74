// Stand-in for the AdMob SDK: an empty native ad view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
