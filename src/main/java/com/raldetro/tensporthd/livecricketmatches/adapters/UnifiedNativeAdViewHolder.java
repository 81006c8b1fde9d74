/*
 * Holds a UnifiedNativeAdView field and exposes it through a getter, so a RecyclerView adapter can
 * reach the ad view of a row.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    protected UnifiedNativeAdViewHolder() {
        super(null);
    }

}
