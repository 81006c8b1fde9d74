// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    /** Renders an empty view: no native ad ever loads. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type,
            NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
