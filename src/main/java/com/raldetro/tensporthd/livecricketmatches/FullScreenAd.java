/*
 * Wraps an AdMob interstitial bound to one ad unit id: the constructor sets the unit,
 * StartLoadingAds requests an ad, and displayInterstitial shows it only once loaded, otherwise
 * doing nothing; callers attach listeners through the public interstitialAd.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAd {

    private Context context = null;
    public InterstitialAd interstitialAd = null;

    public FullScreenAd( Context context, String fullAdId ) {

        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(fullAdId);
    }

    public void StartLoadingAds() {

        AdRequest.Builder builder = new AdRequest.Builder();

        interstitialAd.loadAd(builder.build());
    }

    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
