/*
 * Shows a Facebook Audience Network interstitial and, when none is ready, picks a fallback from
 * the whichAdShow value. A value of 5 tries a Unity Ads placement, 6 or 7 hands over to MopAds,
 * and any other value goes straight on. State is static: the Activity passed to the last
 * constructor call and one InterstitialAd built once from the application context. Continuing runs
 * through callForAction, which starts loading the next Facebook ad and calls changeState on the
 * FBListener singleton. The MopAds hand-off instead continues through MopAds and its MOPListener.
 */
package com.raldetro.tensporthd.livecricketmatches.facebookads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.MyCustomApplication;
import com.raldetro.tensporthd.livecricketmatches.acmopub.MopAds;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

public class FbAds {
    /**
     * Replaced by each new FbAds; used only when a Unity placement is shown.
     */
    private static Activity mActivity;

    /**
     * Built from the application context rather than mActivity.
     */
    public static InterstitialAd mFBInterstitialAd;
    /**
     * Ensures addListener runs once per process across FbAds instances.
     */
    private static boolean isListenerAdded;

    public FbAds(Activity context) {
        mActivity = context;
        setInterstitialAd();
    }


    static void proceedAfterAd() {
        callForAction();
    }

    /**
     * Starts loading the next Facebook ad before notifying FBListener, so a later call may find
     * one ready.
     */
    private static void callForAction() {
        if (mFBInterstitialAd != null) {
            mFBInterstitialAd.loadAd();
        }
        FBListener.getInstance().changeState();
    }

    private static boolean isInterLoaded() {
        // The ad must be loaded and also not invalidated; an invalidated ad falls through to the
        // fallbacks.
        if (mFBInterstitialAd != null && mFBInterstitialAd.isAdLoaded() && !mFBInterstitialAd.isAdInvalidated()) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the listener in MopAds, a Unity error here also continues the flow.
     */
    static IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Only the "InterstitialVideo" placement continues, and it does so on the main thread.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (placementId) {
                        case "InterstitialVideo":
                            proceedAfterAd();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            proceedAfterAd();
        }
    };


    private static void loadAdViewUnityInter() {
        // Same rule as in MopAds: "0" or "1" skips Unity and goes on at once.
        if (!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
            if (!isListenerAdded) {
                isListenerAdded = true;
                UnityAds.addListener(unityAdsListener);
            }
            // If the placement is not ready, the flow continues without an ad instead of waiting.
            if (UnityAds.isReady(Constant.UniIntertialAds)) {
                UnityAds.show(mActivity, Constant.UniIntertialAds);
            } else {
                callForAction();
            }
        } else {
            callForAction();
        }
    }

    public static void loadInterstitialAd() {
        if (isInterLoaded()) {
            mFBInterstitialAd.show();
            // The listener is set after show, and only dismissal continues the flow.
            mFBInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    proceedAfterAd();
                }
            });
        } else if (AllElementsActivity.whichAdShow==5){
            // whichAdShow 5: Unity is tried only once its SDK is initialised.
            if (UnityAds.isInitialized()) {
                loadAdViewUnityInter();
            } else {
                callForAction();
            }
        }else if (AllElementsActivity.whichAdShow==6 || AllElementsActivity.whichAdShow==7){
            // For 6 or 7 the next Facebook ad starts loading, but FBListener is not signalled;
            // MopAds shows its own ad or fallback and signals MOPListener.
            if (mFBInterstitialAd != null) {
                mFBInterstitialAd.loadAd();
            }
            MopAds.loadInterstitialAd();
        }
        else {
            callForAction();
        }
    }

    public void setInterstitialAd() {
        // Creates and preloads only once, so later FbAds constructions reuse the same ad.
        if (mFBInterstitialAd == null) {
            mFBInterstitialAd = new InterstitialAd(MyCustomApplication.getAppContext(),
                    AllElementsActivity.fb_interstitial);
            mFBInterstitialAd.loadAd();
        }
    }
}
