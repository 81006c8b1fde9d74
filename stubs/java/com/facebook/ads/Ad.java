// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

public interface Ad {
}
