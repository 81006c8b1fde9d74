/*
 * Shows one video's title and thumbnail from the launching intent, and opens its URL in
 * WebViewActivity when the card is tapped, with ads from the network chosen by the whichAdShow
 * extra. onResume loads the banner, and a tap may go through an interstitial via callFullPage. The
 * AdMob, Facebook and StartApp paths each lead to openNewActivity. That method finishes the screen
 * after a back press, or else forwards the URL and all ad settings to the web view. Back presses
 * share the static Utilities.overAllCount with other screens to space out ads.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Implements only the Facebook listener; this screen makes no API request and has no list.
 */
public class GetSingleResultOfVideoActivity extends AppCompatActivity implements FBListener.CustomStateFBListener
{
    private Intent  extrasIntent;
    /**
     * Ad mode read from the intent, with 0 as the default: 0 and 2 use AdMob, 1 Facebook and 3
     * StartApp.
     */
    private int whichAdShow = -1;
    /**
     * movieURL is passed on to WebViewActivity, while videoName only sets the title shown here.
     */
    private String am_banner = "", am_interstitial = "", fb_banner = "", fb_interstitial = "",  movieURL ="", videoName = "";
    private LinearLayout adsLayout;

    private com.facebook.ads.AdView bannerAdViewFB;
    private AdView adView;

    /**
     * False only in mode 3, where interstitials go through StartApp.
     */
    private boolean isAMInterstialLoaded = true;
    boolean adDismissed = false ;// set once the StartApp interstitial has been hidden

    private StartAppAd startAppAd = new StartAppAd(this);
    private FullScreenAd fullPageAd = null;


    /**
     * Static, so it persists across instances. Because it starts at 1, the first tap after launch
     * shows an ad, and after that ads alternate with direct opens.
     */
    private static int isAdTappedOneSingle = 1;

    private boolean  isBackPressed=false;
    //************** AMs and FB  **************************
    private void callFullPage() {
        // Modes 0 and 2 use AdMob and mode 1 uses Facebook; StartApp is used when the mode is 3.
        if (isAMInterstialLoaded) {
            switch (whichAdShow) {
                case 0: // AdMob
                case 2:
                    displayInterstitial();
                    break;
                case 1:
                    displayInterstitialFB();
                    break;
            }
        } else {
            displayInterstitialStartApp();
        }
    }
    private void loadAdViewFB() {
        // Destroys any earlier Facebook banner and empties adsLayout before adding the new one;
        // load errors go to facebookAdListener.
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }

        bannerAdViewFB = new com.facebook.ads.AdView(GetSingleResultOfVideoActivity.this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(facebookAdListener);
        bannerAdViewFB.loadAd();
    }
    /**
     * Replaces the AdMob banner and builds a new interstitial on each call, which means on each
     * onResume in modes 0 and 2.
     */
    private void loadAdViewG() {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }

        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Only mode 2 listens for banner failure, falling back to Facebook and then to StartApp.
        if (whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }

        adView.loadAd(adRequest);

        fullPageAd = new FullScreenAd(this, am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }
    /**
     * Clears adsLayout without any check and adds a StartApp banner; used in mode 3 and as the
     * last fallback in mode 2.
     */
    private void loadAdViewStartApp() {
        // Create Standard Banner
        Banner banner = new Banner(this);

        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int error) {
            loadAdViewFB();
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
        public void onAdFailedToLoad(int error) {

        }

        @Override
        public void onAdClosed() {
            // Closing a shown AdMob interstitial continues the navigation.
            openNewActivity();
        }
    };
    com.facebook.ads.AdListener facebookAdListener = new com.facebook.ads.AdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            if (whichAdShow == 2)// fall back to a StartApp banner
            {
                loadAdViewStartApp();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ad loaded callback
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback

        }
    };
    public void displayInterstitial() {
        // Without a loaded interstitial, navigation happens at once rather than waiting for an ad.
        if (fullPageAd != null && fullPageAd.interstitialAd != null) {
            {
                if (fullPageAd.interstitialAd.isLoaded()) {
                    fullPageAd.interstitialAd.show();
                } else {
                    openNewActivity();
                }
            }
        } else {
            openNewActivity();
        }
    }
    public void displayInterstitialFB() {
        // Navigation resumes in stateChangedFB, the callback registered with FBListener in
        // onResume.
        FbAds.loadInterstitialAd();
    }
    public void displayInterstitialStartApp() {
        // Both adHidden and adNotDisplayed navigate, so a missing StartApp ad does not block the
        // tap.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                adDismissed = true;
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
    //*************** AMs and FB ***************************
    @Override
    public  void  onBackPressed()
    {
        // With this flag set, openNewActivity finishes the screen instead of opening the web view.
        isBackPressed=true;
        // check whether ads are shown on back
        if(AllElementsActivity.isAdShownOnActivityBack==1)
        {
            // show an ad only after the configured number of back presses
            if (AllElementsActivity.adsShowenBackCount > Utilities.overAllCount)
            {
                // With adsShowenBackCount = 1 and the counter at 0, a press finishes and raises
                // the counter to 1. The next press fails 1 > 1, resets the counter to 0 and shows
                // an ad, so ads appear on every second back press across screens.
                Utilities.overAllCount++;
                finish();
                return;
            } else {
                Utilities.overAllCount = 0;
                // Ads to be show
                if (isAMInterstialLoaded) {
                    switch (whichAdShow) {
                        case 0: // AdMob
                        case 2:
                            displayInterstitial();
                            break;
                        case 1:
                            displayInterstitialFB();
                            break;
                    }
                } else {
                    displayInterstitialStartApp();
                }
            }
        }else{
            // When back-press ads are off, the default back handling runs with no ad.
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleresulturl);
        extrasIntent = getIntent();
        movieURL = extrasIntent.getStringExtra("movieURL");
        videoName = extrasIntent.getStringExtra("videoName");
        String movieImage = extrasIntent.getStringExtra("movieImage");

        am_banner = extrasIntent.getStringExtra("am_banner");
        am_interstitial = extrasIntent.getStringExtra("am_interstitial");
        fb_banner = extrasIntent.getStringExtra("fb_banner");
        fb_interstitial = extrasIntent.getStringExtra("fb_interstitial");
        whichAdShow = extrasIntent.getIntExtra("whichAdShow",0);
        // Mode 3 is the only mode whose interstitials go through StartApp.
        isAMInterstialLoaded = whichAdShow != 3;

        TextView moviesName = findViewById(R.id.videoTitle);
        ImageView moviesImage = findViewById(R.id.videoThumb);
        adsLayout = findViewById(R.id.adsLayout);

        moviesName.setText(videoName);
        // fit() sizes the image to the view, and the placeholder shows until the thumbnail has
        // loaded.
        Picasso.with(GetSingleResultOfVideoActivity.this)
                .load(movieImage)
                .fit()
                .placeholder(R.drawable.transparent_image)
                .into(moviesImage);

        RelativeLayout moviesDetails= findViewById(R.id.relativeLayoutMain);
        // A tap anywhere on the main layout starts the ad-then-open sequence.
        moviesDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the back flag so openNewActivity opens the web view rather than
                // finishing.
                isBackPressed=false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else // otherwise show an ad on every second tap
                {
                    if (isAdTappedOneSingle == 1) {
                        isAdTappedOneSingle = 0;
                        callFullPage();
                    } else {
                        isAdTappedOneSingle = 1;
                        openNewActivity();
                    }
                }
            }
        });

    }

    @Override
    public  void  onDestroy()
    {
        // Destroys whichever banner views were created for this screen.
        if (adView != null) {
            adView.destroy();
        }
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        super.onDestroy();
    }

    @Override
    public void  onPause() {
        super.onPause();
        // Forwards the pause to the StartApp interstitial object.
        if(startAppAd!=null)
            startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again with the shared Facebook listener on every resume, so stateChangedFB
        // reaches this screen.
        FBListener.getInstance().setListener(this);
        if(Utilities.isNetworkAvailable(this)) // load ads only while the network is available
        {
            // Until a StartApp interstitial has been dismissed, every resume reloads the banner
            // for the mode; after that, only mode 3 reloads its banner.
            if(!adDismissed) {
                switch (whichAdShow) {
                    case 0: // AdMob
                    case 2:
                        loadAdViewG();
                        break;
                    case 1:
                        loadAdViewFB();
                        break;
                    case 3: // StartApp
                        loadAdViewStartApp();
                        break;
                }
            }else{
                if(whichAdShow == 3 ){// StartApp
                    isAMInterstialLoaded=false;
                    loadAdViewStartApp();
                }

            }
        }else{
            // While offline, the dismissal flag is cleared, so the next online resume reloads the
            // banner.
            adDismissed=false;
        }
    }

    public void  openNewActivity(){
        // After a back press this ends the screen; after a tap it opens the web view for movieURL.
        if(isBackPressed){
            finish();
        }else {
            Intent intent = new Intent(GetSingleResultOfVideoActivity.this, WebViewActivity.class);
            intent.putExtra("movieURL", movieURL);
            // Apart from the URL and the ad settings, the extras are sent as empty strings.
            intent.putExtra("itemID", "");
            intent.putExtra("movieName", "");
            intent.putExtra("search_bar","");
            intent.putExtra("pro_resolution", "");

            intent.putExtra("whichAdShow",whichAdShow);
            intent.putExtra("am_banner",am_banner);
            intent.putExtra("am_interstitial",am_interstitial);
            intent.putExtra("fb_banner",fb_banner);
            intent.putExtra("fb_interstitial",fb_interstitial);
            startActivity(intent);
        }
    }

    @Override
    public void stateChangedFB()
    {
        // Continues the same navigation after the Facebook interstitial started by
        // displayInterstitialFB.
        openNewActivity();
    }
}
