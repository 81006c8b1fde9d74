/*
 * Hosts a WebView that opens a start URL built in onCreate from intent extras and decoded
 * constants, and it takes over every link the page follows. shouldOverrideUrlLoading stores the
 * link in innerURL and the WebView in innerWeb, then sends it to openPlayerActivity or
 * loadWebView. Those either start a native player activity, with stream URLs taken from the cached
 * categories JSON and the ad unit ids, or reload the link in the WebView, going full screen for
 * player pages. whichAdShow picks the ad network for banners and interstitials, and every
 * interstitial outcome (closed, failed, not ready) ends in openNewActivity. openNewActivity uses
 * isBackPressed and isClickedSearch to decide whether to go back, reopen search, or do nothing.
 * The static isAdTappedWeb alternates between 0 and 1, so when isAdShownOnScreen is not 1 an
 * interstitial follows only every second link.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.models.VideosListsModel;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.misc.Utilities;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import se.simbio.encryption.Encryption;

public class WebViewPlayer extends Activity implements View.OnClickListener, FBListener.CustomStateFBListener {

    /**
     * Static, so the 0/1 toggle outlives this activity instance and is shared by every
     * WebViewPlayer; 1 means the next gated link will be followed by an interstitial.
     */
    private static int isAdTappedWeb = 0;
    WebView webView;
    Dialog errorDialog;
    Button okButton;
    ProgressDialog loadingDialog;
    /**
     * Set by onReceivedError and cleared by onPageStarted; onProgressChanged reads it at 100
     * percent to decide whether the WebView is shown.
     */
    boolean receivedError = false;
    /**
     * Start address assembled in onCreate and loaded once by webURLLoad; later pages are loaded
     * through innerWeb instead.
     */
    private String URL = "";
    private AdView adView;
    private String am_banner = "";
    private String am_interstitial = "";
    private String fb_banner = "";
    private String fb_interstitial = "";
    private com.facebook.ads.AdView bannerAdViewFB;
    private Handler handler;
    private LinearLayout adsLayout;
    private String itemId = "";
    private String movieName = "";
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Starts true and is not reassigned in this class, so callFullPage takes the whichAdShow
     * branch rather than the Unity interstitial.
     */
    private boolean isAMInterstialLoaded = true;
    /**
     * Recreated by each loadAdInterstialG call and read by displayInterstitial; while it is null,
     * displayInterstitial simply continues with openNewActivity.
     */
    private FullScreenAd fullPageAd = null;
    /**
     * True after the search icon is tapped and cleared by each intercepted link; openNewActivity
     * reopens SearchActivity only while it is still set.
     */
    private boolean isClickedSearch = false;
    /**
     * Ad network selector from the intent (default 0): 0 and 2 use the AdMob interstitial, 1 the
     * FbAds interstitial, and only 2 gives the AdMob banner a fallback to the Facebook banner.
     */
    private int whichAdShow = -1;
    /**
     * Last link caught by shouldOverrideUrlLoading; loadWebView and openPlayerActivity parse it
     * and loadWebView loads it.
     */
    private String innerURL = "";
    /**
     * Holds the intent extra at first, then is overwritten with the mode text after the player
     * marker each time a link with URLTYPE is parsed.
     */
    private String pro_resolution = "";
    private LinearLayout container_toolbar;
    private int innerCount = 0;
    private int innerInnerCount = 0;
    /**
     * Set true by onResume when the network is up, and cleared each time a native player activity
     * is started.
     */
    boolean networkAvailable = false;

    boolean adHidden;

    /**
     * Posts the interstitial and the next preload 150 ms after loadWebView has started loading the
     * new page.
     */
    final Handler delayHandler = new Handler();
    /**
     * Marks that a player page is open; cleared at the start of each link and set again by the
     * full-screen branches.
     */
    private boolean isVideoOpened = false;
    /**
     * The WebView that raised the last intercepted link. loadWebView loads into it, so it must be
     * set by shouldOverrideUrlLoading before loadWebView runs.
     */
    private WebView innerWeb;
    /**
     * "1" makes the search icon visible; onCreate calls equals on it, so the extra must be
     * present.
     */
    String searchBar;

    /**
     * Shows an interstitial for the current network. If whichAdShow is none of 0, 1 or 2, nothing
     * is shown and openNewActivity is not reached from here.
     */
    private void callFullPage() {

        if (isAMInterstialLoaded) {
            if (whichAdShow == 0 || whichAdShow == 2) {
                displayInterstitial();
            } else if (whichAdShow == 1) {
                displayInterstitialFB();
            }

        } else {
            loadAdViewUnityInter();
        }

    }

    /**
     * Shows a loading dialog that onPageFinished, onReceivedError and onPause dismiss through
     * dismiss().
     */
    private void createDialog() {
        if (loadingDialog != null) {
            loadingDialog.setTitle("Loading");
            loadingDialog.setMessage("Please wait..");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Checks isShowing so callbacks that fire after the dialog is already closed do nothing.
     */
    private void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Counts only networks whose type name is WIFI or MOBILE (case ignored) and that are
     * connected. Any other type, or an empty array, gives false.
     */
    private boolean haveNetworkConnection() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] networkInfos = conectivtyManager.getAllNetworkInfo();

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        for (android.net.NetworkInfo networkInfo : networkInfos) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected())
                    haveConnectedWifi = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Adds one to the shared BRequest counter and puts a fresh smart banner in adsLayout in place
     * of whatever it held. The failure listener is attached only for whichAdShow 2, so only that
     * mode falls back to the Facebook banner.
     */
    private void loadAdViewG() {
        ++Constant.BRequest;
        adView = new AdView(this);
        adView.setAdUnitId(am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        adsLayout.addView(adView);
        AdRequest request = new AdRequest.Builder().build();

        if (whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }

        adView.loadAd(request);
    }

    /**
     * Only the AdMob modes preload here. For mode 1 the Facebook interstitial is requested at
     * display time by displayInterstitialFB.
     */
    private void loadAds() {
        if (whichAdShow == 0 || whichAdShow == 2) {
            loadAdInterstialG();
        }
    }

    /**
     * Adds one to IRequest and starts loading a new interstitial. Its listener sends the close
     * event to openNewActivity, so the navigation that was waiting goes on after the ad.
     */
    private void loadAdInterstialG() {
        ++Constant.IRequest;
        fullPageAd = new FullScreenAd(this, am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    private void loadIntertialFB() {
        FbAds fbAds = new FbAds(this);
    }

    /**
     * Destroys any earlier Facebook banner before making a new one so two banners never hold
     * resources at once; its errors go to fbBannerListener.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        bannerAdViewFB = new com.facebook.ads.AdView(this, fb_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(fbBannerListener);
        bannerAdViewFB.loadAd();
    }

    private void loadAdViewStartApp() {
        Banner banner = new Banner(this);
        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    /**
     * When the placement is not ready, calls openNewActivity straight away so the pending back or
     * search step still happens without an ad.
     */
    private void loadAdViewUnityInter() {
        if (UnityAds.isReady(Constant.UniIntertialAds)) {
            UnityAds.show(this, Constant.UniIntertialAds);
        } else {
            openNewActivity();
        }
    }

    /**
     * Runs only when location_based_redirection is neither "0" nor "1". It registers
     * unityAdsListener and replaces the banner area with a 320x50 Unity banner.
     */
    private void loadAdViewUnityBanner() {
        if (!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
            UnityAds.addListener(unityAdsListener);
            BannerView mBannerView = new BannerView(this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
            if (adsLayout.getParent() != null) {
                adsLayout.removeAllViews();
            }
            adsLayout.addView(mBannerView);
            mBannerView.load();
        }
    }

    /**
     * Acts on innerURL, which must already hold the intercepted link. Modes 0 to 2 start a native
     * player and return, modes 3 and 4 load the link full screen, and a link without URLTYPE is
     * loaded in normal view. Any other mode text after the marker, including the empty case,
     * matches no case and nothing is loaded.
     */
    private void loadWebView() {
        isVideoOpened = false;
        // Player URLs carry the URLTYPEPLAYER marker followed by a mode digit. The text after the
        // first marker is used as pro_resolution. For example "…P1" gives "1". If URLTYPE is
        // present but URLTYPEPLAYER is not, pro_resolution is empty.
        if (innerURL.contains(VideosListsModel.URLTYPE.toString())) {
            // String.split reads the marker as a regular expression. The URLTYPE check above does
            // not ensure URLTYPEPLAYER is present, hence the length check.
            String[] modes = innerURL.split(VideosListsModel.URLTYPEPLAYER.toString());
            pro_resolution = modes.length > 1 ? modes[1] : "";
            switch (pro_resolution) {
                case "0":
                    // The video id sits between the two markers. For a link shaped prefix +
                    // URLTYPE + "abc" + URLTYPEPLAYER + "0", the first split keeps "abc" +
                    // URLTYPEPLAYER + "0" and the second keeps "abc".
                    String videoId = innerURL.split(VideosListsModel.URLTYPE.toString())[1].split(VideosListsModel.URLTYPEPLAYER.toString())[0];
                    Intent intent1 = new Intent(WebViewPlayer.this, VideoViewActivity.class);
                    intent1.putExtra("videoId", videoId);
                    intent1.putExtra("am_banner", am_banner);
                    intent1.putExtra("fb_banner", fb_banner);
                    intent1.putExtra("whichAdShow", whichAdShow);
                    intent1.putExtra("am_interstitial", am_interstitial);
                    intent1.putExtra("fb_interstitial", fb_interstitial);
                    intent1.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent1.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent1.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    // Request code 1 sends this activity's return through onActivityResult, where
                    // RESULT_OK triggers an interstitial.
                    startActivityForResult(intent1, 1);
                    networkAvailable = false;
                    return;
                case "1": {
                    String data = "";
                    String pro_url = "";
                    String pro_url1 = "";
                    String pro_url2 = "";
                    String pro_url3 = "";
                    DatabaseHandler db = new DatabaseHandler(this);
                    // The loop keeps the data of the last row only, so the JSON comes from the
                    // most recently listed categories record; with no rows data stays "" and
                    // parsing fails.
                    for (Categories cn : db.getAllCategories()) {
                        data = cn.getCategories_data();
                    }
                    db.close();
                    try {
                        // If parsing or lookup throws, the catch leaves every URL empty and the
                        // player activity is still started with empty extras.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("Categories");
                        boolean found = false;
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // jsonObject is reused as the loop cursor, so after the break it
                            // refers to the matched item; without a match it ends on the last
                            // element.
                            jsonObject = jsonArray.getJSONObject(k);
                            if (jsonObject.getString("item_ID").equals(itemId)) {
                                pro_url = jsonObject.getString("pro_url");
                                found = true;
                                break;
                            }
                        }

                        // the alternative urls are only read from the matching item
                        if (found) {
                            try {
                                pro_url1 = jsonObject.getString("pro_url1");
                                pro_url2 = jsonObject.getString("pro_url2");
                                pro_url3 = jsonObject.getString("pro_url3");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Mode 1 opens FullscreenActivity with the main URL and up to three
                    // alternative URLs, plus the ad ids and the settings read from
                    // AllElementsActivity.
                    Intent intent = new Intent(WebViewPlayer.this, FullscreenActivity.class);
                    intent.putExtra("movieURL", pro_url);
                    intent.putExtra("movieURL1", pro_url1);
                    intent.putExtra("movieURL2", pro_url2);
                    intent.putExtra("movieURL3", pro_url3);
                    intent.putExtra("am_banner", am_banner);
                    intent.putExtra("fb_banner", fb_banner);
                    intent.putExtra("movieName", movieName);
                    intent.putExtra("itemID", itemId);
                    intent.putExtra("am_interstitial", am_interstitial);
                    intent.putExtra("fb_interstitial", fb_interstitial);
                    intent.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    intent.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent, 1);
                    networkAvailable = false;

                }
                    return;
                case "2": {
                    String data = "";
                    String pro_url = "";
                    String pro_url1 = "";
                    String pro_url2 = "";
                    String pro_url3 = "";
                    // Same lookup as mode 1: last categories row, first item whose item_ID equals
                    // itemId, and alternative URLs read only when it matched.
                    DatabaseHandler db = new DatabaseHandler(this);
                    for (Categories cn : db.getAllCategories()) {
                        data = cn.getCategories_data();
                    }
                    db.close();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("Categories");
                        boolean found = false;
                        for (int k = 0; k < jsonArray.length(); k++) {
                            jsonObject = jsonArray.getJSONObject(k);
                            if (jsonObject.getString("item_ID").equals(itemId)) {
                                pro_url = jsonObject.getString("pro_url");
                                found = true;
                                break;
                            }
                        }

                        // the alternative urls are only read from the matching item
                        if (found) {
                            try {
                                pro_url1 = jsonObject.getString("pro_url1");
                                pro_url2 = jsonObject.getString("pro_url2");
                                pro_url3 = jsonObject.getString("pro_url3");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Mode 2 differs from mode 1 only in the target, PlayerActivity, with the same
                    // extras.
                    Intent intent = new Intent(WebViewPlayer.this, PlayerActivity.class);
                    intent.putExtra("movieURL", pro_url);
                    intent.putExtra("movieURL1", pro_url1);
                    intent.putExtra("movieURL2", pro_url2);
                    intent.putExtra("movieURL3", pro_url3);
                    intent.putExtra("am_banner", am_banner);
                    intent.putExtra("fb_banner", fb_banner);
                    intent.putExtra("movieName", movieName);
                    intent.putExtra("itemID", itemId);
                    intent.putExtra("am_interstitial", am_interstitial);
                    intent.putExtra("fb_interstitial", fb_interstitial);
                    intent.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    intent.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent, 1);
                    networkAvailable = false;

                }
                    return;
                case "3":
                case "4":
                    isVideoOpened = true;
                    // is_video_screen_ad values "1" and "2" hide the banner on player pages; any
                    // other value keeps it visible.
                    if (AllElementsActivity.is_video_screen_ad.equals("1") || AllElementsActivity.is_video_screen_ad.equals("2")) {
                        adsLayout.setVisibility(View.GONE);
                    } else {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                    innerWeb.loadUrl(innerURL);
                    // Going full screen and hiding the toolbar here is undone by onBackPressed or
                    // by a later link without URLTYPE.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    container_toolbar.setVisibility(View.GONE);
            }
        } else {
            // Ordinary pages bring back the banner, status bar and toolbar that a player page may
            // have hidden.
            adsLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            container_toolbar.setVisibility(View.VISIBLE);
            innerWeb.loadUrl(innerURL);


        }
    }

    /**
     * Steps back through the WebView's history first; only when none is left does it detach the
     * Unity listener, clear the cache and close the activity.
     */
    private void onPressedBack() {
        if (webView.canGoBack()) {

            webView.goBack();

        } else {
            if (UnityAds.isInitialized()) {
                UnityAds.removeListener(unityAdsListener);
            }
            webView.clearCache(true);
            this.finish();
            finish();
        }
    }

    /**
     * Same parsing and native launches as loadWebView for modes 0 to 2. For modes 3 and 4 it adds
     * the ad gating, then calls loadWebView, which parses innerURL again and reaches its own
     * full-screen branch.
     */
    private void openPlayerActivity() {
        isVideoOpened = false;
        if (innerURL.contains(VideosListsModel.URLTYPE.toString())) {
            String[] modes = innerURL.split(VideosListsModel.URLTYPEPLAYER.toString());
            pro_resolution = modes.length > 1 ? modes[1] : "";
            switch (pro_resolution) {
                case "0":
                    String videoId = innerURL.split(VideosListsModel.URLTYPE.toString())[1].split(VideosListsModel.URLTYPEPLAYER.toString())[0];
                    Intent intent1 = new Intent(WebViewPlayer.this, VideoViewActivity.class);
                    intent1.putExtra("videoId", videoId);
                    intent1.putExtra("am_banner", am_banner);
                    intent1.putExtra("fb_banner", fb_banner);
                    intent1.putExtra("whichAdShow", whichAdShow);
                    intent1.putExtra("am_interstitial", am_interstitial);
                    intent1.putExtra("fb_interstitial", fb_interstitial);
                    intent1.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent1.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent1.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    startActivityForResult(intent1, 1);
                    networkAvailable = false;

                    return;
                case "1": {
                    String data = "";
                    String pro_url = "";
                    String pro_url1 = "";
                    String pro_url2 = "";
                    String pro_url3 = "";
                    DatabaseHandler db = new DatabaseHandler(this);
                    for (Categories cn : db.getAllCategories()) {
                        data = cn.getCategories_data();
                    }
                    db.close();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("Categories");
                        boolean found = false;
                        for (int k = 0; k < jsonArray.length(); k++) {
                            jsonObject = jsonArray.getJSONObject(k);
                            if (jsonObject.getString("item_ID").equals(itemId)) {
                                pro_url = jsonObject.getString("pro_url");
                                found = true;
                                break;
                            }
                        }

                        // the alternative urls are only read from the matching item
                        if (found) {
                            try {
                                pro_url1 = jsonObject.getString("pro_url1");
                                pro_url2 = jsonObject.getString("pro_url2");
                                pro_url3 = jsonObject.getString("pro_url3");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(WebViewPlayer.this, FullscreenActivity.class);
                    intent.putExtra("movieURL", pro_url);
                    intent.putExtra("movieURL1", pro_url1);
                    intent.putExtra("movieURL2", pro_url2);
                    intent.putExtra("movieURL3", pro_url3);
                    intent.putExtra("movieName", movieName);
                    intent.putExtra("itemID", itemId);
                    intent.putExtra("am_banner", am_banner);
                    intent.putExtra("fb_banner", fb_banner);
                    intent.putExtra("am_interstitial", am_interstitial);
                    intent.putExtra("fb_interstitial", fb_interstitial);
                    intent.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    intent.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent, 1);
                    networkAvailable = false;
                }
                    return;
                case "2": {
                    String data = "";
                    String pro_url = "";
                    String pro_url1 = "";
                    String pro_url2 = "";
                    String pro_url3 = "";
                    DatabaseHandler db = new DatabaseHandler(this);
                    for (Categories cn : db.getAllCategories()) {
                        data = cn.getCategories_data();
                    }
                    db.close();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("Categories");
                        boolean found = false;
                        for (int k = 0; k < jsonArray.length(); k++) {
                            jsonObject = jsonArray.getJSONObject(k);
                            if (jsonObject.getString("item_ID").equals(itemId)) {
                                pro_url = jsonObject.getString("pro_url");
                                found = true;
                                break;
                            }
                        }

                        // the alternative urls are only read from the matching item
                        if (found) {
                            try {
                                pro_url1 = jsonObject.getString("pro_url1");
                                pro_url2 = jsonObject.getString("pro_url2");
                                pro_url3 = jsonObject.getString("pro_url3");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(WebViewPlayer.this, PlayerActivity.class);
                    intent.putExtra("movieURL", pro_url);
                    intent.putExtra("movieURL1", pro_url1);
                    intent.putExtra("movieURL2", pro_url2);
                    intent.putExtra("movieURL3", pro_url3);
                    intent.putExtra("am_banner", am_banner);
                    intent.putExtra("fb_banner", fb_banner);
                    intent.putExtra("movieName", movieName);
                    intent.putExtra("itemID", itemId);
                    intent.putExtra("am_interstitial", am_interstitial);
                    intent.putExtra("fb_interstitial", fb_interstitial);
                    intent.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                    intent.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                    intent.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                    intent.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent, 1);
                    networkAvailable = false;
                }
                    return;
                case "3":
                case "4":
                    // With isAdShownOnScreen set to 1, every such link is followed by an
                    // interstitial; otherwise the static toggle lets only every second one
                    // through.
                    if (AllElementsActivity.isAdShownOnScreen == 1) {
                        loadWebView();
                        // The ad is posted 150 ms later so the page load starts first;
                        // callFullPage then loadAds shows the current interstitial before a new
                        // one is preloaded.
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callFullPage();
                                loadAds();
                            }
                        }, 150);
                    } else {
                        if (isAdTappedWeb == 1) {
                            isAdTappedWeb = 0;
                            loadWebView();
                            delayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callFullPage();
                                    loadAds();
                                }
                            }, 150);

                        } else {
                            // First tap of a pair: mark the next one for an ad and just load the
                            // page.
                            isAdTappedWeb = 1;
                            loadWebView();
                        }
                    }
            }
        }
    }

    /**
     * Set by onBackPressed so an interstitial that closes afterwards makes openNewActivity go back
     * instead of opening search; cleared by each intercepted link and in onDestroy.
     */
    private boolean isBackPressed = false;

    /**
     * The default back handling is not invoked; the UI is reset to normal view, the shared
     * overAllCount is raised, and onPressedBack decides between history and finishing.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        adsLayout.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        container_toolbar.setVisibility(View.VISIBLE);
        com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount++;
        onPressedBack();
    }


    /**
     * btnok is the only button wired in showErrorDialog and closes the activity; btncancel
     * dismisses the error dialog if a listener is attached to it.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btncancel:
                errorDialog.dismiss();
                break;
            case R.id.btnok:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only forwards to the superclass; the WebView and ad views stay as they were.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    /**
     * Needs the extras search_bar, plus pro_type when movieURL is empty and movieFrom when it is
     * not, since equals is called on them. It builds URL, shows the loading dialog, then either
     * shows the no-network dialog or loads the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        String movieGenre = intent.getStringExtra("movieGenre");
        itemId = intent.getStringExtra("itemID");
        movieName = intent.getStringExtra("movieName");
        am_banner = intent.getStringExtra("am_banner");
        am_interstitial = intent.getStringExtra("am_interstitial");
        fb_banner = intent.getStringExtra("fb_banner");
        fb_interstitial = intent.getStringExtra("fb_interstitial");
        searchBar=intent.getStringExtra("search_bar");

        String pro_type = intent.getStringExtra("pro_type");
        pro_resolution = intent.getStringExtra("pro_resolution");
        whichAdShow = intent.getIntExtra("whichAdShow", 0);
        String movieURL = intent.getStringExtra("movieURL");
        String movieFrom = intent.getStringExtra("movieFrom");
        loadingDialog = new ProgressDialog(this);
        Configuration config = getResources().getConfiguration();

        container_toolbar = findViewById(R.id.container_toolbar);
        handler = new Handler();
        ImageView searchImage = findViewById(R.id.shareApppImage);
        // Only "1" shows the icon; otherwise it keeps the layout's visibility, and the click
        // listener is attached either way.
        if (searchBar.equals("1")){
            searchImage.setVisibility(View.VISIBLE);
        }
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickedSearch = true;
                Intent intent1 = new Intent(WebViewPlayer.this, SearchActivity.class);
                startActivity(intent1);
            }
        });

        createDialog();
        adsLayout = findViewById(R.id.adsLayout);
        webView = findViewById(R.id.webview);

        // After shuffling, list.get(0) is 1, 2 or 3 with equal odds, so each branch below chooses
        // one of two base addresses with odds of 1 in 3 against 2 in 3.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        list.add(3);

        Collections.shuffle(list);

        if (TextUtils.isEmpty(movieURL)) {

            if (!pro_type.equalsIgnoreCase("3")) {
                if (list.get(0) == 2) {
                    // Two decryptOrNull passes are made, the second on the result of the first, to
                    // get the base address for the item listing.
                    Encryption encryption = Encryption.getDefault(VideosListsModel.USFORINFO.toString(), VideosListsModel.USFORINFOSMOKY.toString(), new byte[16]);
                    String encryptedText = encryption.decryptOrNull(VideosListsModel.EXTRAINFO.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                    // The base is followed by "?" and five name=value pairs joined by "&": the
                    // fixed IND value, itemId, movieGenre, pro_type and video_results_from. A null
                    // extra is written as the text "null".
                    URL = encryptedText + "?" + VideosListsModel.UKRINE.toString() + "=" + VideosListsModel.IND.toString() + "&" + VideosListsModel.UKITEM.toString() + "=" + itemId + "&" + VideosListsModel.UKGENRE.toString() + "=" + movieGenre + "&" + VideosListsModel.UKPROTYPE.toString() + "=" + pro_type + "&" + VideosListsModel.UKVIDEOSFROM.toString() + "=" + AllElementsActivity.video_results_from;
                } else {
                    Encryption encryption = Encryption.getDefault(VideosListsModel.USFORINFO.toString(), VideosListsModel.USFORINFOSMOKY.toString(), new byte[16]);
                    String encryptedText = encryption.decryptOrNull(VideosListsModel.EXTRAINFO2.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                    URL = encryptedText + "?" + VideosListsModel.UKRINE.toString() + "=" + VideosListsModel.IND.toString() + "&" + VideosListsModel.UKITEM.toString() + "=" + itemId + "&" + VideosListsModel.UKGENRE.toString() + "=" + movieGenre + "&" + VideosListsModel.UKPROTYPE.toString() + "=" + pro_type + "&" + VideosListsModel.UKVIDEOSFROM.toString() + "=" + AllElementsActivity.video_results_from;
                }
            } else {
                // pro_type "3" selects the genre listing; here the 1-in-3 case is value 1 and the
                // other two values pick GENRELIST2.
                if (list.get(0) == 1) {
                    Encryption encryption = Encryption.getDefault(VideosListsModel.US.toString(), VideosListsModel.DE.toString(), new byte[16]);
                    String encryptedText = encryption.decryptOrNull(VideosListsModel.GENRELIST.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                    // No "?" is inserted in this branch: the genre, IND, pro_type and
                    // video_results_from pairs are appended straight after the decoded base.
                    URL = encryptedText +
                            VideosListsModel.UKGENRE.toString() + "=" + movieGenre + "&" + VideosListsModel.UKRINE.toString() + "=" + VideosListsModel.IND.toString()
                            + "&" + VideosListsModel.UKPROTYPE.toString() + "=" + pro_type + "&" + VideosListsModel.UKVIDEOSFROM.toString() + "=" + AllElementsActivity.video_results_from;
                } else {
                    Encryption encryption = Encryption.getDefault(VideosListsModel.US.toString(), VideosListsModel.DE.toString(), new byte[16]);
                    String encryptedText = encryption.decryptOrNull(VideosListsModel.GENRELIST2.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                    URL = encryptedText +
                            VideosListsModel.UKGENRE.toString() + "=" + movieGenre + "&" + VideosListsModel.UKRINE.toString() + "=" + VideosListsModel.IND.toString()
                            + "&" + VideosListsModel.UKPROTYPE.toString() + "=" + pro_type + "&" + VideosListsModel.UKVIDEOSFROM.toString() + "=" + AllElementsActivity.video_results_from;

                }
            }
        } else {
            // A non-empty movieURL is appended to a decoded base; movieFrom "4" picks the GP pair
            // of constants, any other value the plain pair.
            if (list.get(0) == 3) {
                Encryption encryption = Encryption.getDefault(VideosListsModel.USFORINFOMOV.toString(), VideosListsModel.USFORINFOSMOKYMOV.toString(), new byte[16]);
                String encryptedText;
                if (movieFrom.equals("4")) {
                    encryptedText = encryption.decryptOrNull(VideosListsModel.UKMURLGP5.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);

                } else {
                    encryptedText = encryption.decryptOrNull(VideosListsModel.UKMURL.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                }
                URL = encryptedText + movieURL;
            } else {
                Encryption encryption = Encryption.getDefault(VideosListsModel.USFORINFOMOV.toString(), VideosListsModel.USFORINFOSMOKYMOV.toString(), new byte[16]);
                String encryptedText;
                if (movieFrom.equals("4")) {
                    encryptedText = encryption.decryptOrNull(VideosListsModel.UKMURLGP4.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                } else {
                    encryptedText = encryption.decryptOrNull(VideosListsModel.UKMURL2.toString());
                    encryptedText = encryption.decryptOrNull(encryptedText);
                }
                URL = encryptedText + movieURL;
            }
        }
        // Checks connectivity only once at start; errors on later pages are reported by
        // onReceivedError.
        if (!haveNetworkConnection()) {
            showErrorDialog("No internet connection available.");
        } else {
            webURLLoad();
        }
    }

    /**
     * Frees the dialog and every ad view this activity may hold, and detaches the Unity listener
     * when the SDK is initialized, before calling the superclass.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }
        if (UnityAds.isInitialized()) {
            UnityAds.removeListener(unityAdsListener);
        }

        isBackPressed = false;

        super.onDestroy();

    }

    /**
     * Closes the loading dialog so it is not left showing when another screen comes to the front,
     * and forwards the pause to StartAppAd.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (startAppAd != null) {
            startAppAd.onPause();
        }

    }

    /**
     * Registers this activity again on each resume as the FBListener target, so the Facebook
     * interstitial's state changes come back through stateChangedFB.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FBListener.getInstance().setListener(this);
        if (!networkAvailable) {
            if (com.raldetro.tensporthd.livecricketmatches.utils.Utilities.isNetworkAvailable(this)) {
                //network is available
                networkAvailable = true;
            }
        }

    }

    /**
     * Banner listener that is attached only when whichAdShow is 2.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ++Constant.bAdsNotShown;
            if (whichAdShow == 2) {
                loadAdViewFB();
            }
        }

        @Override
        public void onAdClosed() {
        }
    };

    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ++Constant.iAdsNotShown;
        }

        // Closing the ad resumes the action it interrupted through openNewActivity.
        @Override
        public void onAdClosed() {
            openNewActivity();
        }
    };

    /**
     * In every path the flow carries on: after the ad closes when one is shown, or right away
     * through openNewActivity when there is no loaded ad.
     */
    public void displayInterstitial() {
        if (fullPageAd != null && fullPageAd.interstitialAd != null) {
            if (fullPageAd.interstitialAd.isLoaded()) {
                fullPageAd.interstitialAd.show();
            } else {
                openNewActivity();
            }
        } else {
            openNewActivity();
        }
    }

    /**
     * Request code 1 marks returns from the native players started here; only RESULT_OK brings an
     * interstitial and a fresh preload, other results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                callFullPage();
                loadAds();
            }
        }
    }

    /**
     * Common continuation after an interstitial. A pending back press runs onPressedBack again, a
     * pending search reopens SearchActivity, and with neither flag set nothing happens.
     */
    public void openNewActivity() {
        if (isBackPressed) {
            onPressedBack();
        } else {
            if (isClickedSearch) {
                Intent intent = new Intent(WebViewPlayer.this, SearchActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Called through FBListener when the FbAds interstitial changes state, so Facebook ads
     * continue the same way as the other networks.
     */
    @Override
    public void stateChangedFB() {
        openNewActivity();
    }

    com.facebook.ads.AdListener fbBannerListener = new com.facebook.ads.AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            if (UnityAds.isInitialized()) {
                if (!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
                    BannerView mBannerView = new BannerView(WebViewPlayer.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
                    if (adsLayout.getParent() != null) {
                        adsLayout.removeAllViews();
                    }
                    adsLayout.addView(mBannerView);
                    mBannerView.load();
                }
            }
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
    };


    /**
     * Released in onDestroy when it is non-null.
     */
    InterstitialAd interstitialAdFB;

    /**
     * Does not show an ad by itself; the outcome comes back through stateChangedFB, which this
     * activity registered for in onResume.
     */
    public void displayInterstitialFB() {
        FbAds.loadInterstitialAd();
    }

    /**
     * Both a closed ad and an ad that could not be shown lead to openNewActivity, so a failed
     * StartApp ad does not stop the pending navigation.
     */
    public void displayInterstitialStartApp() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                adHidden = true;
                openNewActivity();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                openNewActivity();
            }
        });
    }


    /**
     * Sets cookies, JavaScript and DOM storage before the first load. The client keeps all
     * navigation inside this activity, and the chrome client hides the page when loading ended in
     * an error.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void webURLLoad() {
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String Nurl) {
                super.onPageFinished(view, Nurl);
                // Dismissal is posted to the handler, which runs it on the main thread after the
                // callback returns.
                handler.post(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                });

            }

            @Override
            public void onPageStarted(WebView view, String Nurl, Bitmap favicon) {

                super.onPageStarted(view, Nurl, favicon);
                receivedError = false;
                // Player pages are recognised by the mov_playand or gplayerand markers in the URL
                // and get the same full-screen treatment as modes 3 and 4 in loadWebView.
                if (Nurl.contains("mov_playand")) {
                    isVideoOpened = true;
                    if (AllElementsActivity.is_video_screen_ad.equals("1") || AllElementsActivity.is_video_screen_ad.equals("2")) {
                        adsLayout.setVisibility(View.GONE);
                    } else {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    container_toolbar.setVisibility(View.GONE);
                } else if (Nurl.contains("gplayerand")) {
                    isVideoOpened = true;
                    if (AllElementsActivity.is_video_screen_ad.equals("1") || AllElementsActivity.is_video_screen_ad.equals("2")) {
                        adsLayout.setVisibility(View.GONE);
                    } else {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    container_toolbar.setVisibility(View.GONE);
                }
            }

            // receivedError is reset when the next page starts, so only a failed page stays
            // invisible.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog text depends on a fresh connectivity check: no WIFI or MOBILE link
                // gives the offline message, otherwise the server message.
                receivedError = true;
                handler.post(new Runnable() {
                    public void run() {
                        dismiss();
                        webView.setVisibility(View.INVISIBLE);
                        if (!haveNetworkConnection()) {
                            showErrorDialog("No internet connection available.");
                        } else {
                            showErrorDialog("Cannot connect to server.");
                        }
                    }
                });

            }

            // Returns true for every link, so the WebView never loads it on its own; any load
            // happens through loadWebView calling innerWeb.loadUrl. Flags from an earlier back
            // press or search tap are cleared first so a late ad close does not act on them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                isClickedSearch = false;
                isBackPressed = false;
                isVideoOpened = false;
                innerURL = url;
                innerWeb = view;

                // itemId is the text between URLITEMID and the first URLTYPGENRE after it. For a
                // link shaped … + URLITEMID + "42" + URLTYPGENRE + … it becomes "42", and the
                // categories lookup in the player modes then uses it.
                if (innerURL.contains(VideosListsModel.URLITEMID.toString())) {
                    itemId = innerURL.split(VideosListsModel.URLITEMID.toString())[1].split(VideosListsModel.URLTYPGENRE.toString())[0];
                }
                // Links containing "dcma" skip both the player launch and the ad gating and go
                // straight to loadWebView.
                if (innerURL.contains("dcma")) {
                    loadWebView();
                } else if (innerURL.contains(VideosListsModel.URLTYPE.toString())) {
                    openPlayerActivity();
                } else {
                    // Ordinary links follow the same ad gating as modes 3 and 4 in
                    // openPlayerActivity, sharing the static toggle, so taps on both kinds of link
                    // count toward the same alternation.
                    if (AllElementsActivity.isAdShownOnScreen == 1) {
                        loadWebView();
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callFullPage();
                                loadAds();
                            }
                        }, 150);
                    } else {
                        if (isAdTappedWeb == 1) {
                            isAdTappedWeb = 0;
                            loadWebView();
                            delayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callFullPage();
                                    loadAds();
                                }
                            }, 150);
                        } else {
                            isAdTappedWeb = 1;
                            loadWebView();
                        }
                    }
                }

                return true;
            }
        });

        webView.loadUrl(URL);
        webView.setWebChromeClient(new WebChromeClient() {
            // Acts only at 100 percent: a page that raised an error stays invisible and any other
            // page is shown.
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    if (receivedError) {
                        webView.setVisibility(View.INVISIBLE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds a new untitled dialog on each call and keeps it in errorDialog; only the OK button
     * gets a listener, and it closes the activity, while back just dismisses the dialog.
     */
    protected void showErrorDialog(String message) {
        errorDialog = new Dialog(this, android.R.style.Theme_Dialog);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.error_dialog);
        TextView errorTv = errorDialog.findViewById(R.id.errorTv);
        errorTv.setText(message);
        okButton = (Button) errorDialog.findViewById(R.id.btnok);
        okButton.setOnClickListener(this);
        errorDialog.show();
    }

    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {
        }

        // The SDK may call this off the main thread, so the work is moved to the UI thread before
        // openNewActivity touches views or starts activities.
        @Override
        public void onUnityAdsFinish(final String s, UnityAds.FinishState finishState) {
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the placement named "InterstitialVideo" continues the pending
                    // navigation; finishes of any other placement are ignored.
                    switch (s) {
                        case "InterstitialVideo":
                            openNewActivity();
                            break;

                    }
                }
            });
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }

    };

}
