/*
 * Searches for videos matching a key from the launching intent, lists up to seven results and
 * opens the tapped one in the player, with banner and interstitial ads around these steps.
 * onCreate reads the key and ad unit ids and starts a GET request; its JSON reply arrives in
 * stateChangedAPICall, which fills the list. A tap arrives in stateChangedVideos and may go
 * through an interstitial first. The AdMob, Facebook and StartApp paths each lead to
 * openNewActivity, which opens the player for the clicked item, or finishes the screen after a
 * back press. The whichAdShow extra picks the ad network: 0 and 2 use AdMob, 1 Facebook and 3
 * StartApp.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.adapters.VideoResultItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.CallBackOfAPIsListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.VideoClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.VideoList;
import com.raldetro.tensporthd.livecricketmatches.utils.CallServiceAsyncTaskGet;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the listener for three shared callbacks: API replies, video taps and the Facebook
 * interstitial.
 */
public class GetAllResultsOfVideoActivity extends AppCompatActivity implements CallBackOfAPIsListener.CustomStateAPIListener, VideoClickListener.CustomStateVideoClickListener, FBListener.CustomStateFBListener
{
    private Intent  extrasIntent;
    /**
     * Built only in loadAdViewG, so it stays null unless that method has run; displayInterstitial
     * then navigates straight away.
     */
    private FullScreenAd fullPageAd = null;
    /**
     * Ad mode read from the intent in onCreate, with 0 as the default; values outside 0 to 3 load
     * no banner.
     */
    private int  whichAdShow = -1;
    private String  am_banner="",am_interstitial="",fb_banner="",fb_interstitial="";
     private LinearLayout adsLayout;
     private com.facebook.ads.AdView bannerAdViewFB ;
    private AdView  adView;

    AVLoadingIndicatorView loadingIndicator;
    /**
     * Index into videoList of the last tapped result, read by openNewActivity; it is -1 until a
     * tap arrives.
     */
    public int  clickedPosition=-1;

    RelativeLayout  notFoundLayout;
    TextView  notFoundText;
    RecyclerView  resultsList;
    /**
     * Created and filled in stateChangedAPICall; it stays null until a reply is parsed.
     */
    ArrayList<VideoList>  videoList;
    private boolean  isBackPressed=false;

     // for watch interval ads
    private static  int  isAdTappedOneInfo;
    /**
     * False only in StartApp mode 3, where every interstitial goes through
     * displayInterstitialStartApp.
     */
    private boolean  isAMInterstialLoaded=true;
    /**
     * Created with this activity as its context; onPause forwards to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    boolean  adDismissed=false ;// set once the StartApp interstitial has been hidden

    // ******************* Ads Area Start ***************************

    private void callFullPage()
    {
        // AdMob modes 0 and 2 and StartApp continue to openNewActivity through their ad listeners;
        // the Facebook path continues through stateChangedFB.
        if(isAMInterstialLoaded) {
            switch (whichAdShow) {
                case 0: // AdMob
                case 2:
                    displayInterstitial();
                    break;
                case 1:
                    displayInterstitialFB();
                    break;
            }
        }else {
            displayInterstitialStartApp();
        }
    }
    private void  loadAdViewFB()
    {
        // Destroys the previous Facebook banner and empties adsLayout first, so only one banner is
        // ever in the layout. Load errors go to facebookAdListener.
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }

        bannerAdViewFB = new com.facebook.ads.AdView(GetAllResultsOfVideoActivity.this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(facebookAdListener);
        bannerAdViewFB.loadAd();
    }
    /**
     * Loads both the AdMob banner and the interstitial. The earlier adView is destroyed before it
     * is replaced.
     */
    private void loadAdViewG()
    {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        if(adsLayout.getParent()!=null){
            adsLayout.removeAllViews();
        }

        adsLayout.addView(adView);
        AdRequest  adRequest = new AdRequest.Builder().build();

        // Only mode 2 attaches the banner listener: a failed AdMob banner falls back to Facebook.
        if(whichAdShow==2){
            adView.setAdListener(adListenerBannerADMob);
        }

        adView.loadAd(adRequest);

        // A new interstitial is built on every call, which means on each onResume in modes 0 and
        // 2; its close handler carries on the navigation.
        fullPageAd = new FullScreenAd(this,am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }
    /**
     * Used directly in mode 3 and as the last banner fallback in mode 2. Unlike the other loaders,
     * it clears the layout without checking for a parent.
     */
    private void  loadAdViewStartApp()
    {
        // Create Standard Banner
        Banner banner = new Banner(this);

        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    /**
     * Attached only in mode 2. A failed AdMob banner there is replaced by a Facebook banner, and
     * facebookAdListener can then fall back to StartApp.
     */
    public  AdListener adListenerBannerADMob = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {

        }

        @Override
        public void onAdFailedToLoad(int  error)
        {
            loadAdViewFB();
        }

        @Override
        public void onAdClosed()
        {

        }
    };
    /**
     * onAdClosed continues after a shown AdMob interstitial, so navigation waits until the user
     * closes the ad.
     */
    public  AdListener adListenerInterstialADMob = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {

        }

        @Override
        public void onAdFailedToLoad(int  error)
        {

        }

        @Override
        public void onAdClosed()
        {
            openNewActivity();
        }
    };
    com.facebook.ads.AdListener facebookAdListener = new com.facebook.ads.AdListener()
    {

        @Override
        public void onError(Ad ad, AdError adError)
        {
            // Ad error callback
            if(whichAdShow ==2)// fall back to a StartApp banner
            {
                loadAdViewStartApp();
            }
        }

        @Override
        public void onAdLoaded(Ad ad)
        {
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

    public void displayInterstitial()
    {
        // Navigation does not wait on a missing ad. Without a loaded interstitial it goes ahead at
        // once; otherwise adListenerInterstialADMob.onAdClosed goes ahead after the ad.
        if (fullPageAd != null && fullPageAd.interstitialAd != null ) {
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

    public void displayInterstitialFB(){
        // Only starts the Facebook interstitial. Navigation resumes in stateChangedFB, the
        // callback this activity registers with FBListener in onResume.
        FbAds.loadInterstitialAd();
    }

    public void displayInterstitialStartApp() {
        // Both outcomes navigate: adHidden runs after the user closes the ad, and adNotDisplayed
        // runs when no ad could be shown. adHidden also makes the next onResume skip the full
        // banner reload.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad)
            {
                adDismissed=true;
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

    // ******************* Ads Area End ***************************
    @Override
    public  void  onBackPressed()
    {

        // With this flag set, openNewActivity finishes the screen after an interstitial instead of
        // opening the player.
        isBackPressed=true;
        // check whether ads are shown on back
        if(AllElementsActivity.isAdShownOnActivityBack==1)
        {
            // show an ad only after the configured number of back presses
            if (AllElementsActivity.adsShowenBackCount > Utilities.overAllCount)
            {
                // Utilities.overAllCount is static and shared across screens. With
                // adsShowenBackCount = 2 and the counter at 0, the first two back presses raise it
                // to 1 and then 2 and just finish. The third press fails the test, resets the
                // counter to 0 and shows an ad, so one back press in three shows an ad.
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
            // When back-press ads are off, the default back handling runs and no interstitial is
            // shown.
            super.onBackPressed();
        }

    }

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.getresultactivity);

         loadingIndicator = findViewById(R.id.avi);
         notFoundLayout = findViewById(R.id.notFoundLayOut);
         notFoundText = findViewById(R.id.notextfound);
         loadingIndicator.setVisibility(View.VISIBLE);
         adsLayout  = findViewById(R.id.adsLayout);
         resultsList = findViewById(R.id.homeScreenList);

         resultsList.setHasFixedSize(true);
         // A GridLayoutManager with one column lays the results out as a single vertical list.
         resultsList.setLayoutManager(new GridLayoutManager(GetAllResultsOfVideoActivity.this,1));

         extrasIntent = getIntent();
         String  searchKey = extrasIntent.getStringExtra("videoKey");
         am_banner =extrasIntent.getStringExtra("am_banner");
         am_interstitial =extrasIntent.getStringExtra("am_interstitial");
         fb_banner =extrasIntent.getStringExtra("fb_banner");
         fb_interstitial =extrasIntent.getStringExtra("fb_interstitial");
         whichAdShow = extrasIntent.getIntExtra("whichAdShow",0);
         // Mode 3 is the only mode whose interstitials go through StartApp.
         isAMInterstialLoaded = whichAdShow != 3;


         if (Utilities.isNetworkAvailable(this))
         {
             // The search key is encoded for the query string. At most 7 videos come back, each
             // with only id, thumbnail_url and title.
             String  webURL = "https://api.dailymotion.com/videos?fields=id,thumbnail_url%2Ctitle&search="+Uri.encode(searchKey)+"&limit=7";
             // The tag "1" names this request; stateChangedAPICall acts only on replies that carry
             // it.
             new CallServiceAsyncTaskGet("1").execute(webURL);
         } else {
             loadingIndicator.setVisibility(View.GONE);
             notFoundLayout.setVisibility(View.VISIBLE);
             notFoundText.setText("Please Connect Internet First.");
         }
         // Tap registration happens once, here, while the API and Facebook listeners are
         // registered again in each onResume.
         VideoClickListener.getInstance().setListener(this);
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
        if(startAppAd!=null)
            startAppAd.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Points the shared API and Facebook callbacks at this activity each time it comes back to
        // the foreground.
        CallBackOfAPIsListener.getInstance().setListener(this);
        FBListener.getInstance().setListener(this);

        if(Utilities.isNetworkAvailable(this)) // load ads only while the network is available
        {
            // Until a StartApp interstitial has been dismissed, every resume reloads the banner
            // for the mode. After that, only mode 3 reloads its banner and the other modes keep
            // the banner they already have.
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
            // banner for any mode.
            adDismissed=false;
        }
    }

    public void  openNewActivity(){
        // After a back press this ends the screen. After a tap it opens the player and passes the
        // id of the tapped result as videoKey.
        if(isBackPressed){
            finish();
        }else {
            Intent intent = new Intent(GetAllResultsOfVideoActivity.this, DMPlayer.class);
            intent.putExtra("videoKey", videoList.get(clickedPosition).getId());
            startActivity(intent);
        }
    }


    @Override
    public void stateChangedAPICall(String jsonResult, String  tag)
    {

        // Only replies tagged "1", which is the search request from onCreate, are handled.
        if(tag.equals("1"))
        {

            // The spinner is hidden on the UI thread unless the activity is already finishing.
            if(!isFinishing())
            {
                this.runOnUiThread(new  Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadingIndicator.setVisibility(View.GONE);
                    }
                });
            }

            // An empty reply shows the data-not-found message, and the "Server Time Out" reply
            // skips parsing.
            if(!TextUtils.isEmpty(jsonResult)) {
                if(!jsonResult.equals("Server Time Out")){
                try{
                    videoList = new ArrayList<>();
                    // Expects an object with a list array of objects that each hold id, title and
                    // thumbnail_url. A missing key throws into the catch and shows the retry
                    // message. An empty array gives an empty adapter and no message.
                    JSONObject obj = new JSONObject(jsonResult);
                    JSONArray info = obj.getJSONArray("list");
                    for (int i = 0; i < info.length(); i++)
                    {
                        JSONObject info2 = info.getJSONObject(i);
                        VideoList videoObject = new VideoList();
                        videoObject.setId(info2.getString("id"));
                        videoObject.setTitle(info2.getString("title"));
                        videoObject.setThumbnail_url(info2.getString("thumbnail_url"));

                        videoList.add(videoObject);
                    }
                    VideoResultItemAdapter videoResultItemAdapter= new VideoResultItemAdapter(videoList, GetAllResultsOfVideoActivity.this);
                    resultsList.setAdapter(videoResultItemAdapter);

                }catch (Exception e){
                    e.printStackTrace();
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("Something went wrong, please try again.");
                }}
            }else{
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("Data not found, please try again.");
            }
        }
    }

    @Override
    public void stateChangedFB()
    {
        // Continues the same navigation after the Facebook interstitial started by
        // displayInterstitialFB.
        openNewActivity();
    }

    //VideoClick Listener
    @Override
    public void stateChangedVideos(int position)
    {
        // Records the tapped index and clears the back flag, so openNewActivity opens the player
        // rather than finishing.
        clickedPosition=position;
        isBackPressed=false;
        if(AllElementsActivity.isAdShownOnScreen ==1)
        {
            callFullPage();
        } else // otherwise show an ad on every second tap
        {
            // isAdTappedOneInfo is static and starts at 0, and it is shared by all instances. The
            // first tap opens the video directly and sets it to 1; the second tap shows an ad and
            // resets it, so an ad shows on every second tap.
            if(isAdTappedOneInfo==1)
            {
                isAdTappedOneInfo=0;
                callFullPage();
            } else {
                isAdTappedOneInfo=1;
                openNewActivity();
            }
        }
    }
}
