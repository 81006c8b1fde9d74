// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
