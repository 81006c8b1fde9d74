// Stand-in for the AdMob SDK: every load answers no fill, so no native ad ever exists.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
