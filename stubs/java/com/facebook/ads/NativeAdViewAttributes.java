// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

/** Colours for a rendered native ad; since no ad ever loads, nothing reads them. */
public class NativeAdViewAttributes {
    /**
     * Drops the colour; the SDK keeps it.
     */
    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }
}
