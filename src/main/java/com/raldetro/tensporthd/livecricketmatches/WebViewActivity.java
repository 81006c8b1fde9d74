/*
 * Shows a web page of match and video links in a WebView and intercepts every link tap to decide
 * whether the link plays in place, opens one of three player activities, or loads as an ordinary
 * page. It fits ads from several SDKs around those steps. whichAdShow, called the mode below,
 * comes from the caller and picks one banner chain in onResume and one interstitial path in
 * callFullPage, and the banner failure listeners fall through to other networks. Interstitials
 * appear after a link tap, on return from a player activity or on a back press. When each one ends
 * or cannot be shown, openNewActivity carries on with the pending back or search step. adPending,
 * resumeLoaded and the static tap counter decide when banners reload and how often interstitials
 * appear.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.acmopub.MopAds;
import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MOPListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.models.VideosListsModel;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.misc.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Both ad-state callback interfaces end in openNewActivity, so a Facebook or MoPub interstitial
 * finishing resumes the interrupted step; the click listener role serves the error dialog's
 * button.
 */
public class WebViewActivity extends Activity implements View.OnClickListener, FBListener.CustomStateFBListener, MOPListener.CustomStateMOPListener
{
    private AdView adView;
    private LinearLayout adsLayout;
    private LinearLayout container_toolbar;
    private Handler handler;
    /**
     * The WebView that last reported a link tap, set in shouldOverrideUrlLoading and used by
     * loadWebView, so loadWebView must not run before the first tap. The client is only set on
     * webView, so both fields refer to the same view.
     */
    private WebView innerWeb;
    /**
     * Static and only ever 0 or 1, so the every-second-tap alternation carries over between
     * instances of this activity and is shared by both places that gate ads on taps.
     */
    private static int isAdTappedWeb = 0;
    private com.facebook.ads.AdView bannerAdViewFB;
    private InterstitialAd interstitialAdFB;
    MoPubView mopubBanner;

    Dialog dialog;
    ProgressDialog progressDialog;
    Button okButton;
    WebView webView;
    /**
     * Set by onReceivedError and read when progress reaches 100 to keep the page hidden; nothing
     * in this class sets it back to false.
     */
    boolean hasLoadError = false;
    /**
     * Start page taken from the movieURL extra and loaded once by webURLLoad; later pages load
     * through loadWebView instead.
     */
    private String URL = "";
    /**
     * Ad unit id for the AdMob banner; loadMopubBanner passes the same string as the MoPub unit
     * id.
     */
    private String am_banner = "";
    private String am_interstitial = "";
    private String fb_banner = "";
    private String fb_interstitial = "";

    /**
     * Starts from the itemID extra and is replaced whenever a tapped URL carries the item marker;
     * cases 1 and 2 of the player switch use it to pick the matching entry in the stored category
     * JSON.
     */
    String itemId="";
    String movieName="";
    /**
     * When true, the next onResume that passes the resumeLoaded gate clears it instead of loading
     * a banner. It is set by every interstitial request, by a Unity or StartApp ad finishing, and
     * by every onPause.
     */
    boolean adPending=false;
    /**
     * Raw search_bar extra; it is compared with "1" directly, so a caller must always send it.
     */
    String searchFlag;

    private StartAppAd startAppAd = new StartAppAd(this);
    private boolean isAMInterstialLoaded = true;
    /**
     * The AdMob interstitial created by loadAdInterstialG. It stays null until loadAds first runs,
     * so the first callFullPage in modes 0 and 2 shows nothing and goes straight to
     * openNewActivity.
     */
    private FullScreenAd fullPageAd = null;

    /**
     * Set by the search icon so that openNewActivity reopens SearchActivity after an interstitial;
     * cleared on every link tap.
     */
    private boolean isClickedSearch = false;
    /**
     * Holds -1 only until onCreate reads the extra, which defaults to 0. Values 0 to 7 pick the ad
     * paths; any other value matches no case in callFullPage, loadAds or onResume, so no ad is
     * loaded or shown.
     */
    private int whichAdShow = -1;
    private String innerURL = "";
    /**
     * Overwritten by each URL parse in loadWebView and openPlayerActivity; the switches never read
     * the value copied from the intent in onCreate before that.
     */
    private String pro_resolution = "";
    private int innerCount = 0;
    private int innerInnerCount = 0;
    /**
     * Gates banner loading in onResume. It becomes true once a resume with network has run and
     * false again whenever a player activity is started, so the return from the player is checked
     * again.
     */
    boolean resumeLoaded=false;
    /**
     * Created with the activity on the main thread, so its delayed runnables, the 150 ms
     * interstitial calls, run on the UI thread.
     */
    final Handler delayHandler = new Handler();
    /**
     * True while a player page is showing in this WebView, either through case 3 or 4 or through a
     * player URL seen in onPageStarted; onBackPressed uses it to choose which ad rule applies.
     */
    private boolean isVideoOpened =false;
    /**
     * Attached only when the mode is 2 (see loadAdViewG), so in mode 0 a failed banner is neither
     * counted nor passed on.
     */
    public AdListener adListenerBannerADMob = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {

        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            // Shared failure counter in Constant, incremented only for banners that carry this
            // listener.
            Constant.bAdsNotShown++;
            // Mode 2 moves on to a Facebook banner, which replaces the failed AdMob view in
            // adsLayout.
            if (whichAdShow == 2)
            {
                loadAdViewFB();
            }
        }

        @Override
        public void onAdClosed()
        {

        }
    };

    public AdListener adListenerInterstialADMob = new AdListener()
    {

        @Override
        public void onAdLoaded()
        {

        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            // A failed load only increments the counter; the flow goes on later, when
            // displayInterstitial finds the ad not loaded and calls openNewActivity itself.
            Constant.iAdsNotShown++;
        }

        @Override
        public void onAdClosed()
        {
            // Closing the ad resumes the step it interrupted, such as a pending back navigation or
            // a search.
            openNewActivity();
        }

    };

    com.facebook.ads.AdListener fbBannerListener = new com.facebook.ads.AdListener()
    {
        @Override
        public void onError(Ad ad, AdError adError)
        {
            // Mode 5 moves on to a Unity banner, but only when Unity Ads is initialized and
            // location_based_redirection is neither "0" nor "1"; otherwise nothing replaces the
            // Facebook view.
            if (whichAdShow == 5)
            {
                if(UnityAds.isInitialized())
                {
                    if(!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1"))
                    {
                        BannerView bannerView = new BannerView(WebViewActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
                        if(adsLayout.getParent()!=null)
                        {
                            adsLayout.removeAllViews();
                        }
                        adsLayout.addView(bannerView);
                        bannerView.load();
                    }
                }
            }
            else if (whichAdShow == 6 || whichAdShow == 7)
            {
                // Modes 6 and 7 move on to MoPub; in mode 7 a MoPub failure goes one step further,
                // to Unity, in mopubBannerListener.
                loadMopubBanner();
            }
        }

        @Override
        public void onAdLoaded(Ad ad)
        {
        }

        @Override
        public void onAdClicked(Ad ad)
        {

        }

        @Override
        public void onLoggingImpression(Ad ad)
        {

        }
    };

    /**
     * Registered with UnityAds only in loadAdViewUnityBanner, and removed again in onPressedBack
     * and onDestroy when Unity Ads is initialized.
     */
    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String zoneId)
        {
        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(final String zoneId, UnityAds.FinishState result)
        {
            // The continuation runs on the UI thread because openNewActivity may navigate the
            // WebView, finish the activity or start another one.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the InterstitialVideo placement resumes the flow; setting adPending
                    // first makes the resume after the ad skip the banner reload. Finishes of any
                    // other placement are ignored.
                    switch (zoneId) {
                        case "InterstitialVideo":
                            adPending = true;
                            openNewActivity();
                            break;

                    }
                }
            });
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    };

    MoPubView.BannerAdListener mopubBannerListener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(@NonNull MoPubView banner) {

        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

            // Only mode 7 reaches Unity after MoPub fails. A MoPub failure in mode 4 or mode 6
            // ends the chain with no banner.
            if (whichAdShow == 7)
            {
                if(UnityAds.isInitialized())
                {
                    if(!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1"))
                    {
                        BannerView bannerView = new BannerView(WebViewActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
                        if(adsLayout.getParent()!=null)
                        {
                            adsLayout.removeAllViews();
                        }
                        adsLayout.addView(bannerView);
                        bannerView.load();
                    }
                }
            }

        }

        @Override
        public void onBannerClicked(MoPubView banner) {

        }

        @Override
        public void onBannerExpanded(MoPubView banner) {

        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {

        }
    };

    /**
     * Set by onBackPressed so that openNewActivity, run after the back-press interstitial,
     * completes the navigation; cleared on every link tap and in onDestroy.
     */
    private boolean isBackPressed = false;

    /**
     * Maps the mode to one interstitial network. Each path ends in openNewActivity, either at once
     * when nothing can be shown or through that network's close or finish callback. Modes 1, 5, 6
     * and 7 all use the Facebook interstitial, even though their banner chains differ.
     */
    private void callFullPage()
    {
        switch (whichAdShow)
        {
            case 0:
            case 2:
                displayInterstitial();
                break;

            case 1:
            case 5:
            case 6:
            case 7:
                displayInterstitialFB();
                break;

            case 3:
                loadAdViewUnityInter();
                break;

            case 4:
                displayInterstitialMop();
                break;
        }
    }

    private void createDialog()
    {
        // progressDialog is built in onCreate just before this runs; without it nothing is shown.
        if (progressDialog != null)
        {
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Called after setCancelable(false), and turning on cancel-on-outside-touch also makes
            // the dialog cancelable again, so the final state is closable by back or an outside
            // touch.
            progressDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Does nothing when the dialog is missing or already hidden, so the page-finish and error
     * callbacks can both call it.
     */
    private void dismiss()
    {
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Only networks whose type name is WIFI or MOBILE count, so a connection of any other type
     * reports false.
     */
    private boolean haveNetworkConnection()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean isWIFI = false;
        boolean isMobileConnected = false;
        for (NetworkInfo ni : netInfo)
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isWIFI = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    isMobileConnected = true;
        }
        return isWIFI || isMobileConnected;
    }

    /**
     * Each call replaces fullPageAd with a new interstitial. The one just shown by
     * displayInterstitial is dropped, and the request counter rises before loading starts.
     */
    private void loadAdInterstialG()
    {
            Constant.IRequest++;

        fullPageAd = new FullScreenAd(WebViewActivity.this, am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    /**
     * Any earlier Facebook banner is destroyed before a new one is built, so bannerAdViewFB holds
     * at most one.
     */
    private void loadAdViewFB()
    {
        if (bannerAdViewFB != null)
        {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }

            // Clears whatever banner adsLayout held, for example the failed AdMob view when this
            // runs after a mode 2 failure.
            if(adsLayout.getParent()!=null)
            {
                adsLayout.removeAllViews();
            }

            bannerAdViewFB = new com.facebook.ads.AdView(this, fb_banner, AdSize.BANNER_HEIGHT_50);
            adsLayout.addView(bannerAdViewFB);
            bannerAdViewFB.setAdListener(fbBannerListener);
            bannerAdViewFB.loadAd();

    }

    /**
     * A new AdMob view is made on every call, and the failure listener is added only in mode 2.
     */
    private void loadAdViewG()
    {
            Constant.BRequest++;
        adView = new AdView(this);
        adView.setAdUnitId(am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

            if(adsLayout.getParent()!=null)
            {
                adsLayout.removeAllViews();
            }
            adsLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            if (whichAdShow == 2)
            {
                adView.setAdListener(adListenerBannerADMob);
            }

            adView.loadAd(adRequest);

    }

    /**
     * Clears adsLayout without the parent check that the other loaders use, then adds a StartApp
     * banner.
     */
    private void loadAdViewStartApp()
    {
        Banner banner = new Banner(WebViewActivity.this);
        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    private void loadAdViewUnityBanner()
    {
        // Both the listener registration and the banner depend on location_based_redirection being
        // neither "0" nor "1"; otherwise mode 3 shows no banner.
        if(!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1"))
        {
            // This registration is what lets onUnityAdsFinish reach this activity after a Unity
            // interstitial.
            UnityAds.addListener(unityAdsListener);
            BannerView bannerView = new BannerView(WebViewActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));

            if(adsLayout.getParent()!=null)
            {
                adsLayout.removeAllViews();
            }

            adsLayout.addView(bannerView);
            bannerView.load();
        }
    }

    private void loadAdViewUnityInter()
    {

        // When no Unity interstitial is ready, the flow goes on at once rather than waiting for
        // one.
        if (UnityAds.isReady(Constant.UniIntertialAds))
        {
            UnityAds.show(WebViewActivity.this, Constant.UniIntertialAds);
        }
        else
        {
            openNewActivity();
        }

    }

    /**
     * Only the AdMob modes preload here; the other networks load their interstitial when
     * callFullPage asks. Callers run this after callFullPage, so the ad shown is the one loaded
     * earlier and a new one starts loading for the next time.
     */
    private void loadAds()
    {
        switch (whichAdShow)
        {
            case 0:
            case 2:
                loadAdInterstialG();
                break;
        }
    }

    private void loadMopubBanner()
    {
        mopubBanner = new MoPubView(this);
        // The banner string is used as the MoPub unit id.
        mopubBanner.setAdUnitId(am_banner);

        if(adsLayout.getParent()!=null)
        {
            adsLayout.removeAllViews();
        }
        adsLayout.addView(mopubBanner);

        mopubBanner.setBannerAdListener(mopubBannerListener);
        mopubBanner.loadAd();
    }

    /**
     * Acts on innerURL, so it needs a prior link tap. Plain pages load in place with the normal
     * chrome, codes 0 to 2 start a player activity for a result, and codes 3 and 4 play in this
     * WebView in full screen.
     */
    private void loadWebView()
    {
        // Reset first; only the case 3/4 branch sets it again, so every other outcome leaves back
        // presses under the non-video rule.
        isVideoOpened =false;
        if (innerURL.contains(VideosListsModel.URLTYPE.toString()))
        {
            // The part after the player marker is the resolution code: "0" opens the video view,
            // "1" fullscreen, "2" the player, and "3" or "4" plays in this WebView. Without the
            // marker the code is empty and nothing opens.
            String[] compString1 = innerURL.split(VideosListsModel.URLTYPEPLAYER.toString());
            // For example, a URL ending in the player marker followed by 3 splits into two pieces
            // and gives "3". If the marker occurs twice, only the text between the first and
            // second occurrence counts. split reads the marker text as a regular expression.
            pro_resolution = compString1.length > 1 ? compString1[1] : "";
            switch (pro_resolution)
            {
                case "0":
                    // The video id is the text between the type marker and the player marker; a
                    // URL shaped as type marker, abc, player marker, 0 gives "abc".
                    String videoId = innerURL.split(VideosListsModel.URLTYPE.toString())[1].split(VideosListsModel.URLTYPEPLAYER.toString())[0];
                    Intent intentVideo = new Intent(WebViewActivity.this, VideoViewActivity.class);
                    intentVideo.putExtra("videoId", videoId);
                    intentVideo.putExtra("am_banner", am_banner);
                    intentVideo.putExtra("fb_banner", fb_banner);
                    intentVideo.putExtra("whichAdShow", whichAdShow);
                    intentVideo.putExtra("am_interstitial", am_interstitial);
                    intentVideo.putExtra("fb_interstitial", fb_interstitial);
                    intentVideo.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intentVideo.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intentVideo.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    // Request code 1 ties the player's result to onActivityResult, which shows an
                    // interstitial when the player returns RESULT_OK.
                    startActivityForResult(intentVideo,1);
                    // Cleared so that onResume, on return from the player, passes its gate again.
                    resumeLoaded=false;
                    break;

                case "1":
                    String moviewURL = "", moviewURL1 = "", moviewURL2 = "", moviewURL3 = "";
                    DatabaseHandler db2 = new DatabaseHandler(WebViewActivity.this);
                    List<Categories> contacts2 = db2.getAllCategories();
                    String response = "";
                    // Each row overwrites response, so only the last stored row is parsed; with no
                    // rows response stays empty and the JSON parse below throws.
                    for (Categories cn : contacts2)
                    {
                        response = cn.getCategories_data();
                    }
                    db2.close();

                    try
                    {
                        // Expects an object whose Categories array holds entries with item_ID and
                        // pro_url to pro_url3; the first entry whose item_ID equals itemId wins.
                        JSONObject jObject23 = new JSONObject(response);
                        JSONArray jArray23 = jObject23.getJSONArray("Categories");

                        for (int j = 0; j < jArray23.length(); j++)
                        {
                            JSONObject oneObject23 = jArray23.getJSONObject(j);
                            if(oneObject23.getString("item_ID").equals(itemId))
                            {
                                moviewURL= oneObject23.getString("pro_url");
                                moviewURL1 = oneObject23.getString("pro_url1");
                                moviewURL2 = oneObject23.getString("pro_url2");
                                moviewURL3 = oneObject23.getString("pro_url3");
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // A parse failure or a missing key is only logged. The activity still
                        // starts with whatever URLs were read before the failure, and empty
                        // strings for the rest.
                        e.printStackTrace();
                    }

                    // Besides the four URLs, the player receives the ad ids, the mode and the
                    // video-screen ad settings, so it can run its own ads.
                    Intent intent1 = new Intent(WebViewActivity.this, FullscreenActivity.class);
                    intent1.putExtra("movieURL", moviewURL);
                    intent1.putExtra("movieURL1", moviewURL1);
                    intent1.putExtra("movieURL2", moviewURL2);
                    intent1.putExtra("movieURL3", moviewURL3);
                    intent1.putExtra("am_banner", am_banner);
                    intent1.putExtra("fb_banner", fb_banner);
                    intent1.putExtra("movieName", movieName);
                    intent1.putExtra("itemID", itemId);
                    intent1.putExtra("am_interstitial", am_interstitial);
                    intent1.putExtra("fb_interstitial", fb_interstitial);
                    intent1.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intent1.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intent1.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    intent1.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent1,1);
                    resumeLoaded=false;
                    break;

                case "2":

                    // Same lookup as case 1; only the target activity differs.
                    String moviewURL9 = "", moviewURL19 = "", moviewURL29 = "", moviewURL31 = "";
                    DatabaseHandler db29 = new DatabaseHandler(WebViewActivity.this);
                    List<Categories> contacts29 = db29.getAllCategories();
                    String response9 = "";
                    for (Categories cn : contacts29)
                    {
                        response9 = cn.getCategories_data();

                    }
                    db29.close();
                    // Reading JSON Data
                    try {
                        // Convert String to json object
                        JSONObject jObject237 = new JSONObject(response9);
                        JSONArray jArray237 = jObject237.getJSONArray("Categories");

                        for (int j = 0; j < jArray237.length(); j++)
                        {
                            JSONObject oneObject37 = jArray237.getJSONObject(j);
                            if (oneObject37.getString("item_ID").equals(itemId))
                            {
                                moviewURL9 = oneObject37.getString("pro_url");
                                moviewURL19 = oneObject37.getString("pro_url1");
                                moviewURL29 = oneObject37.getString("pro_url2");
                                moviewURL31 = oneObject37.getString("pro_url3");
                                break;

                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    Intent intent11 = new Intent(WebViewActivity.this, PlayerActivity.class);
                    intent11.putExtra("movieURL", moviewURL9);
                    intent11.putExtra("movieURL1", moviewURL19);
                    intent11.putExtra("movieURL2", moviewURL29);
                    intent11.putExtra("movieURL3", moviewURL31);
                    intent11.putExtra("am_banner", am_banner);
                    intent11.putExtra("fb_banner", fb_banner);
                    intent11.putExtra("movieName", movieName);
                    intent11.putExtra("itemID", itemId);
                    intent11.putExtra("am_interstitial", am_interstitial);
                    intent11.putExtra("fb_interstitial", fb_interstitial);
                    intent11.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intent11.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intent11.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    intent11.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent11,1);
                    resumeLoaded=false;

                    break;

                case "3":
                case "4":
                    // Marks video mode, so a back press uses the video-screen ad rule.
                    isVideoOpened =true;
                    // is_video_screen_ad "1" or "2" hides the banner while playing; "0" or any
                    // other value keeps it shown.
                    if(AllElementsActivity.is_video_screen_ad.equals("1") || AllElementsActivity.is_video_screen_ad.equals("2"))
                    {
                        adsLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                    // innerWeb was set by the link tap that led here.
                    innerWeb.loadUrl(innerURL);
                    // Full screen with no toolbar while the player page is up; onBackPressed and
                    // the plain-page branch below undo both.
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    container_toolbar.setVisibility(View.GONE);
                    break;
            }
        }
        else
        {
                // Restores the chrome a player page may have hidden before loading the ordinary
                // page.
                adsLayout.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                container_toolbar.setVisibility(View.VISIBLE);

                innerWeb.loadUrl(innerURL);
        }
    }

    /**
     * Each call steps back one page in the WebView history when it can. Only with no history left
     * does it unregister the Unity listener, clear the cache and finish.
     */
    private void onPressedBack()
    {
        if (webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {

            if(UnityAds.isInitialized())
            {
                UnityAds.removeListener(unityAdsListener);
            }

            // Cleared so that no later resume of this instance skips a banner on its account.
            adPending = false;

            // Passing true also removes the WebView's disk cache files, not only memory.
            webView.clearCache(true);
            WebViewActivity.this.finish();
            finish();

        }
    }

    /**
     * Called only from shouldOverrideUrlLoading for URLs with the type marker. Codes 0 to 2 start
     * a player activity with no ad first; codes 3 and 4 go through the same ad gating as plain
     * links, then call loadWebView, which parses the URL again and plays it in place.
     */
    private void openPlayerActivity()
    {
        isVideoOpened =false;
        if (innerURL.contains(VideosListsModel.URLTYPE.toString()))
        {
            String[] compString1 = innerURL.split(VideosListsModel.URLTYPEPLAYER.toString());
            pro_resolution = compString1.length > 1 ? compString1[1] : "";
            switch (pro_resolution)
            {
                case "0":
                    String videoId = innerURL.split(VideosListsModel.URLTYPE.toString())[1].split(VideosListsModel.URLTYPEPLAYER.toString())[0];
                    Intent intentVideo = new Intent(WebViewActivity.this, VideoViewActivity.class);
                    intentVideo.putExtra("videoId", videoId);
                    intentVideo.putExtra("am_banner", am_banner);
                    intentVideo.putExtra("fb_banner", fb_banner);
                    intentVideo.putExtra("whichAdShow", whichAdShow);
                    intentVideo.putExtra("am_interstitial", am_interstitial);
                    intentVideo.putExtra("fb_interstitial", fb_interstitial);
                    intentVideo.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intentVideo.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intentVideo.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    startActivityForResult(intentVideo,1);
                    resumeLoaded=false;
                    break;

                case "1":
                    String moviewURL = "", moviewURL1 = "", moviewURL2 = "", moviewURL3 = "";
                    DatabaseHandler db2 = new DatabaseHandler(WebViewActivity.this);
                    List<Categories> contacts2 = db2.getAllCategories();
                    String response = "";
                    for (Categories cn : contacts2)
                    {
                        response = cn.getCategories_data();
                    }
                    db2.close();

                    try
                    {
                        JSONObject jObject23 = new JSONObject(response);
                        JSONArray jArray23 = jObject23.getJSONArray("Categories");

                        for (int j = 0; j < jArray23.length(); j++)
                        {
                            JSONObject oneObject23 = jArray23.getJSONObject(j);
                            if(oneObject23.getString("item_ID").equals(itemId))
                            {
                                moviewURL= oneObject23.getString("pro_url");
                                moviewURL1 = oneObject23.getString("pro_url1");
                                moviewURL2 = oneObject23.getString("pro_url2");
                                moviewURL3 = oneObject23.getString("pro_url3");
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    Intent intent1 = new Intent(WebViewActivity.this, FullscreenActivity.class);
                    intent1.putExtra("movieURL", moviewURL);
                    intent1.putExtra("movieURL1", moviewURL1);
                    intent1.putExtra("movieURL2", moviewURL2);
                    intent1.putExtra("movieURL3", moviewURL3);
                    intent1.putExtra("movieName", movieName);
                    intent1.putExtra("itemID", itemId);
                    intent1.putExtra("am_banner", am_banner);
                    intent1.putExtra("fb_banner", fb_banner);
                    intent1.putExtra("am_interstitial", am_interstitial);
                    intent1.putExtra("fb_interstitial", fb_interstitial);
                    intent1.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intent1.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intent1.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    intent1.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent1,1);
                    resumeLoaded=false;
                    break;

                case "2":
                    String moviewURL9 = "", moviewURL19 = "", moviewURL29 = "", moviewURL31 = "";
                    DatabaseHandler db29 = new DatabaseHandler(WebViewActivity.this);
                    List<Categories> contacts29 = db29.getAllCategories();
                    String response9 = "";
                    for (Categories cn : contacts29)
                    {
                        response9 = cn.getCategories_data();
                    }
                    db29.close();

                    try
                    {
                        JSONObject jObject237 = new JSONObject(response9);
                        JSONArray jArray237 = jObject237.getJSONArray("Categories");

                        for (int j = 0; j < jArray237.length(); j++)
                        {
                            JSONObject oneObject37 = jArray237.getJSONObject(j);
                            if (oneObject37.getString("item_ID").equals(itemId))
                            {
                                moviewURL9 = oneObject37.getString("pro_url");
                                moviewURL19 = oneObject37.getString("pro_url1");
                                moviewURL29 = oneObject37.getString("pro_url2");
                                moviewURL31 = oneObject37.getString("pro_url3");
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    Intent intent11 = new Intent(WebViewActivity.this, PlayerActivity.class);
                    intent11.putExtra("movieURL", moviewURL9);
                    intent11.putExtra("movieURL1", moviewURL19);
                    intent11.putExtra("movieURL2", moviewURL29);
                    intent11.putExtra("movieURL3", moviewURL31);
                    intent11.putExtra("am_banner", am_banner);
                    intent11.putExtra("fb_banner", fb_banner);
                    intent11.putExtra("movieName", movieName);
                    intent11.putExtra("itemID", itemId);
                    intent11.putExtra("am_interstitial", am_interstitial);
                    intent11.putExtra("fb_interstitial", fb_interstitial);
                    intent11.putExtra("is_video_screen_ad",AllElementsActivity.is_video_screen_ad);
                    intent11.putExtra("fb_nativead",AllElementsActivity.fb_nativead);
                    intent11.putExtra("isAdShownOnActivityBack",AllElementsActivity.isAdShownOnActivityBack);
                    intent11.putExtra("whichAdShow", whichAdShow);
                    startActivityForResult(intent11,1);
                    resumeLoaded=false;
                    break;

                case "3":
                case "4":
                    // With isAdShownOnScreen at 1, every such tap is followed by an interstitial.
                    if(AllElementsActivity.isAdShownOnScreen==1)
                    {
                        loadWebView();
                        // The page load starts first and the ad follows 150 ms later on the main
                        // thread.
                        delayHandler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callFullPage();
                                loadAds();
                            }
                        }, 150);
                    }
                    else
                    {
                        // Otherwise an interstitial is shown on every second tap
                        if (isAdTappedWeb == 1)
                        {
                            // Traced from 0: the first tap sets 1 and shows no ad, the second
                            // resets to 0 and shows one, and the third again shows none.
                            isAdTappedWeb = 0;
                            loadWebView();
                            delayHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    callFullPage();
                                    loadAds();
                                }
                            }, 150);
                        }
                        else
                        {
                            isAdTappedWeb = 1;
                            loadWebView();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the preloaded AdMob interstitial only when it has fully loaded. In every other case,
     * including when no load has been tried yet, it calls openNewActivity at once so the
     * interrupted step is not lost.
     */
    public void displayInterstitial()
    {
        if (fullPageAd != null)
        {
            if (fullPageAd.interstitialAd != null)
            {
                if (fullPageAd.interstitialAd.isLoaded()) {
                    fullPageAd.interstitialAd.show();
                } else {
                    openNewActivity();
                }
            }
            else
            {
                openNewActivity();
            }
        }
        else
        {
            openNewActivity();
        }

    }

    public void displayInterstitialFB()
    {
        // Set before loading so that the resume after the ad does not reload the banner. The flow
        // goes on when FBListener reaches stateChangedFB, which onResume registers.
        adPending = true;
        FbAds.loadInterstitialAd();
    }

    public void displayInterstitialMop()
    {
        // Same pattern as the Facebook path, with MOPListener and stateChangedMOP carrying the
        // flow on.
        adPending = true;
        MopAds.loadInterstitialAd();
    }

    public void displayInterstitialStartApp()
    {
        // adHidden sets adPending before it continues, while adNotDisplayed continues without
        // setting it.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad)
            {
                adPending = true;
                openNewActivity();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad)
            {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad)
            {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad)
            {
                openNewActivity();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 with RESULT_OK triggers an interstitial. A player that closes with
        // the default cancelled result brings none.
        if (requestCode == 1)
        {

            if (resultCode == Activity.RESULT_OK)
            {
                callFullPage();
                loadAds();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Remembered so that openNewActivity, run after any interstitial shown below, finishes
        // this back step.
        isBackPressed = true;

        // Restores the banner, window and toolbar first, whatever branch follows.
        adsLayout.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        container_toolbar.setVisibility(View.VISIBLE);

        if(!isVideoOpened)
        {
            if(AllElementsActivity.isAdShownOnActivityBack==1)
            {
                // With adsShowenBackCount at 2 and overAllCount starting at 0, the first two
                // presses go straight back and raise the count to 1 and 2; the third shows an ad
                // and resets it to 0. overAllCount is a shared counter that video exits also
                // raise.
                if(AllElementsActivity.adsShowenBackCount<=com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount)
                {
                    com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount =0;
                    callFullPage();
                }
                else
                {
                    com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount = com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount+1;
                    onPressedBack();
                }
            }
            else
            {
                onPressedBack();
            }
        }
        else
        {
            // Leaving a video shows an interstitial for "0" or "2"; for "1", or any other value,
            // it goes straight back. Both paths raise the shared count without resetting it.
            if(AllElementsActivity.is_video_screen_ad.equals("0") || AllElementsActivity.is_video_screen_ad.equals("2"))
            {
                isVideoOpened =false;
                com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount =com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount+1;
                callFullPage();
            }
            else
            {
                isVideoOpened =false;
                com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount =com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount+1;
                onPressedBack();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // showErrorDialog wires only btnok, and that button closes the whole activity, not just
        // the dialog.
        switch (v.getId()) {
            case R.id.btncancel:
                dialog.dismiss();
                break;
            case R.id.btnok:
                WebViewActivity.this.finish();
                break;
        }

    }


    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent1 = getIntent();
        itemId = intent1.getStringExtra("itemID");
        movieName = intent1.getStringExtra("movieName");
        am_banner = intent1.getStringExtra("am_banner");
        am_interstitial = intent1.getStringExtra("am_interstitial");
        fb_banner = intent1.getStringExtra("fb_banner");
        fb_interstitial = intent1.getStringExtra("fb_interstitial");
        searchFlag = intent1.getStringExtra("search_bar");
        pro_resolution = intent1.getStringExtra("pro_resolution");
        // A missing extra gives mode 0, the AdMob banner with no failure chain.
        whichAdShow = intent1.getIntExtra("whichAdShow", 0);
        String movieUrl = intent1.getStringExtra("movieURL");

        // Created before createDialog, which does nothing when this is null.
        progressDialog = new ProgressDialog(this);

        Configuration config = getResources().getConfiguration();

        container_toolbar = (LinearLayout) findViewById(R.id.container_toolbar);
        // Made on the main thread, so the WebView callbacks can post UI work through it.
        handler = new Handler();

            ImageView searchImage = (ImageView) findViewById(R.id.shareApppImage);
            // The search icon appears only when the search_bar extra is "1". The extra must be
            // present.
            if(searchFlag.equals("1"))
            {
                searchImage.setVisibility(View.VISIBLE);
            }
            searchImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Stays set until the next link tap, so an interstitial closing later also
                    // reopens SearchActivity through openNewActivity.
                    isClickedSearch = true;
                    Intent intent = new Intent(WebViewActivity.this, SearchActivity.class);
                    startActivity(intent);
                }
            });

        createDialog();

            adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
            webView = (WebView) findViewById(R.id.webview);

                // Without a connection only the error dialog appears; webURLLoad never runs, so no
                // page, clients or cookie settings are set up.
                if (!haveNetworkConnection())
                {
                    showErrorDialog("No internet connection available.");
                }
                else
                {
                    URL = movieUrl;
                    webURLLoad();
                }


    }

    @Override
    public void onDestroy()
    {
        if(progressDialog!=null)
        {
            progressDialog.dismiss();
        }

            if (adView != null)
            {
                adView.destroy();
            }

            if (bannerAdViewFB != null)
            {
                bannerAdViewFB.destroy();
                bannerAdViewFB = null;
            }

        // MoPub's lifecycle hook runs only when a MoPub banner was created in this activity.
        if (mopubBanner != null)
        {
            MoPub.onDestroy(this);
        }

        if (interstitialAdFB != null)
        {
            // interstitialAdFB is released and cleared when held; the interstitial paths in this
            // class go through FbAds instead.
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }

        if(UnityAds.isInitialized())
        {
            UnityAds.removeListener(unityAdsListener);
        }
        isBackPressed= false;
        adPending = false;
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (progressDialog != null)
        {

            progressDialog.dismiss();

        }

        if (startAppAd != null)
            startAppAd.onPause();

        if (mopubBanner != null)
            MoPub.onPause(this);


        // Set on every pause, so a later resume that passes the resumeLoaded gate clears it
        // instead of loading a banner, unless something clears it between the pause and the
        // resume.
        adPending = true;

        super.onPause();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Re-registered on each resume so that interstitial state changes reach this activity
        // while it is in front.
        FBListener.getInstance().setListener(this);
        MOPListener.getInstance().setListener(this);

        if(!resumeLoaded)
        {

            if(com.raldetro.tensporthd.livecricketmatches.utils.Utilities.isNetworkAvailable(WebViewActivity.this)) {
                // Set before loading, so a banner that fails to load is not retried on later
                // resumes until a player activity resets the gate.
                resumeLoaded=true;

                if(!adPending)
                {
                        switch (whichAdShow)
                        {
                            case 0:
                            case 2:
                                loadAdViewG();
                                break;

                            case 1:
                            case 5:
                            case 6:
                            case 7:
                                loadAdViewFB();
                                break;

                            case 3:
                                loadAdViewUnityBanner();
                                break;

                            case 4:
                                loadMopubBanner();
                                break;

                        }

                }
                else
                {
                    // Skips one banner reload; the gate is already closed, so the banner stays as
                    // it was.
                    adPending = false;
                }

            }
        }

    }

    /**
     * The shared continuation after an interstitial closes, fails to show or reports a state
     * change. A pending back press wins over a pending search, and with neither flag set it does
     * nothing.
     */
    public void openNewActivity()
    {

        if (isBackPressed)
        {
            onPressedBack();
        }
        else
        {
            if (isClickedSearch)
            {
                Intent intent = new Intent(WebViewActivity.this, SearchActivity.class);
                startActivity(intent);
            }

        }

    }

    @Override
    public void stateChangedFB() {
        // Facebook interstitial state changes arrive here through FBListener and resume the
        // interrupted step.
        openNewActivity();
    }

    @Override
    public void stateChangedMOP() {
        // MoPub interstitial state changes arrive here through MOPListener and resume the
        // interrupted step.
        openNewActivity();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void webURLLoad()
    {
        CookieManager.getInstance().setAcceptCookie(true);

        // The third-party cookie switch exists only from API 21, so older devices get first-party
        // cookies only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Dismissing through the main-thread handler keeps the dialog change on the UI
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        dismiss();
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Each tap starts a fresh step, so stale back, search or video flags cannot be
                // acted on when a later interstitial closes.
                isClickedSearch = false;
                isBackPressed = false;
                isVideoOpened = false;
                innerURL = url;
                // view is the WebView this client is attached to, webView, and loadWebView loads
                // through it.
                innerWeb = view;

                if (innerURL.contains(VideosListsModel.URLITEMID.toString()))
                {
                    // The item id is the text between the item marker and the genre marker; a URL
                    // containing item marker, 42, genre marker gives "42". Without the genre
                    // marker the whole rest of the URL is taken.
                    itemId = innerURL.split(VideosListsModel.URLITEMID.toString())[1].split(VideosListsModel.URLTYPGENRE.toString())[0];
                }

                // URLs containing "dcma" load in place with no ad gating.
                if(innerURL.contains("dcma"))
                {
                    loadWebView();
                }
                else if (innerURL.contains(VideosListsModel.URLTYPE.toString()))
                {
                    openPlayerActivity();
                }
                else
                {
                        if(AllElementsActivity.isAdShownOnScreen==1)
                        {
                            loadWebView();
                            delayHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    callFullPage();
                                    loadAds();
                                }
                            }, 150);
                        }
                        else
                        {
                            if (isAdTappedWeb == 1)
                            {
                                isAdTappedWeb = 0;
                                loadWebView();
                                delayHandler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        callFullPage();
                                        loadAds();
                                    }
                                }, 150);
                            }
                            else
                            {
                                isAdTappedWeb = 1;
                                loadWebView();
                            }
                        }

                }

                // Returning true stops the WebView from loading the URL itself; every load instead
                // goes through loadWebView or a player activity.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Raised before the posted work so that onProgressChanged keeps the page hidden
                // from now on.
                hasLoadError = true;

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismiss();

                        // Hides the failed page behind the error dialog, which names a missing
                        // connection or a server problem.
                        webView.setVisibility(View.INVISIBLE);

                        if (!haveNetworkConnection())
                        {
                            showErrorDialog("No internet connection available.");
                        }
                        else
                        {
                            showErrorDialog("Cannot connect to server.");
                        }

                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // URLs with mov_playand or gplayerand switch to video mode just as codes 3 and 4
                // do, but here the WebView is already loading the page itself.
                if (url.contains("mov_playand") || url.contains("gplayerand"))
                {
                    isVideoOpened =true;
                    if(AllElementsActivity.is_video_screen_ad.equals("1") || AllElementsActivity.is_video_screen_ad.equals("2"))
                    {
                        adsLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        adsLayout.setVisibility(View.VISIBLE);
                    }

                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    container_toolbar.setVisibility(View.GONE);
                }


            }
        });

        webView.loadUrl(URL);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Only full progress changes visibility, so the view is shown or hidden once per
                // page load according to hasLoadError.
                if (newProgress == 100) {
                    if (hasLoadError) {
                        webView.setVisibility(View.INVISIBLE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call and keeps it in dialog for onClick. Its OK button finishes
     * the activity, and back cancels only the dialog.
     */
    protected void showErrorDialog(String message)
    {
        dialog = new Dialog(WebViewActivity.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.error_dialog);
        TextView errorTv = (TextView) dialog.findViewById(R.id.errorTv);
        errorTv.setText(message);
        okButton = (Button) dialog.findViewById(R.id.btnok);
        okButton.setOnClickListener(this);
        dialog.show();
    }
}
