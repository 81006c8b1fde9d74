/*
 * Shows a MoPub interstitial, or a Unity Ads placement as a fallback, then signals MOPListener so
 * the caller can go on. State is static: the Activity passed to the last constructor call and one
 * MoPubInterstitial that setInterstitialAd creates and preloads once. loadInterstitialAd shows the
 * MoPub ad if it is ready and continues when it is dismissed. Otherwise, when whichAdShow is 7 and
 * Unity Ads is initialised, it tries the Unity placement. The remaining paths reach callForAction,
 * which starts loading the next MoPub ad and calls changeState on the MOPListener singleton.
 */
package com.raldetro.tensporthd.livecricketmatches.acmopub;

import android.app.Activity;

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.listeners.MOPListener;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

public class MopAds {
    /**
     * Static and replaced by each new MopAds, so Unity shows use whichever activity constructed
     * one last.
     */
    private static Activity mActivity;

    private static MoPubInterstitial mInterstitial;
    /**
     * Ensures addListener runs once per process, even across several MopAds instances.
     */
    private static boolean isListenerAdded;

    public MopAds(Activity context) {
        mActivity = context;
        setInterstitialAd();
    }


    /**
     * Continuation used by both ad listeners once an ad has closed.
     */
    static void proceedAfterAd() {
        callForAction();
    }

    /**
     * Loading the next ad before notifying lets a later loadInterstitialAd find one ready.
     */
    private static void callForAction() {
        if (mInterstitial != null) {
            mInterstitial.load();
        }
        MOPListener.getInstance().changeState();
    }

    /**
     * Returns false before any MopAds has been constructed, because no interstitial exists yet.
     */
    private static boolean isInterLoaded() {
        if (mInterstitial != null && mInterstitial.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Only a finished "InterstitialVideo" placement continues the flow, moved to the main thread
     * by runOnUiThread; start, ready and error events do nothing.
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

        }
    };


    private static void loadAdViewUnityInter() {
        // Unity is tried only when location_based_redirection is neither "0" nor "1"; for example
        // "2" goes on to Unity, while "0" goes straight to callForAction.
        if (!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
            if (!isListenerAdded) {
                isListenerAdded = true;
                UnityAds.addListener(unityAdsListener);
            }
            // If the placement is not ready, the flow continues at once without showing an ad.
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
            mInterstitial.show();
            // The listener is attached right after show, and only its dismissal callback acts.
            mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    proceedAfterAd();
                }
            });
        } else if (AllElementsActivity.whichAdShow == 7) {
            // Reached when whichAdShow is 7 and no MoPub ad is ready.
            if (UnityAds.isInitialized()) {
                loadAdViewUnityInter();
            } else {
                callForAction();
            }
        } else {
            callForAction();
        }
    }

    /**
     * Creates and preloads only once, so the interstitial keeps the activity it was first built
     * with even after later constructions.
     */
    public void setInterstitialAd() {
        if (mInterstitial == null) {
            mInterstitial = new MoPubInterstitial(mActivity, AllElementsActivity.am_interstitial);
            mInterstitial.load();
        }
    }
}
