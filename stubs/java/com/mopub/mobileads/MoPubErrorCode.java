// Stand-in for the MoPub SDK: every load answers no fill.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
