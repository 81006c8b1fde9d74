/*
 * Shows a paged list of YouTube videos for a playlist or a keyword search, with banner and
 * full-screen ads placed around navigation. onCreate reads the intent extras, builds the first API
 * URL and starts a GetVideoListing task. Each task fetches XML from apiCallUrl and parses its
 * category entries, then runs the video request; onPostExecute appends the rows and stores the
 * next page token, which onScroll uses to request more rows near the end of the list. Row taps,
 * the search icon and the back key first record the wanted action in flags, then may show an
 * interstitial; the ad's close or failure callbacks call openNewActivity, which reads those flags
 * to act. whichAdShow, taken from the intent, decides which network's banner and interstitial are
 * loaded on each resume and which one is shown.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raldetro.tensporthd.livecricketmatches.adapters.VideoListingAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.VideoClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.Video;
import com.raldetro.tensporthd.livecricketmatches.models.VideoList;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.raldetro.tensporthd.livecricketmatches.webservice.GetWebService;
import com.raldetro.tensporthd.livecricketmatches.webservice.XMLParser;
import com.raldetro.tensporthd.livecricketmatches.webservice.YoutubeSearch;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The scroll listener drives paging, and CustomStateVideoClickListener lets VideoClickListener
 * report row taps through stateChangedVideos once onCreate registers this instance.
 */
public class VideosResultActivity extends Activity implements AbsListView.OnScrollListener,
        VideoClickListener.CustomStateVideoClickListener {

    private VideoListingAdapter listingAdapter;
    /**
     * True while a page request is in flight. onScroll sets it and onPostExecute clears it, so
     * further scroll events do not queue duplicate tasks.
     */
    private boolean loading = false;
    /**
     * Page size sent as maxResults. The playlist path keeps "15"; the search path replaces it with
     * the max_records extra or "10".
     */
    private String maxRecords = "15";
    private String searchText = "";
    private String ParsingType;
    private String PlayListCode;
    private String IsPlayList;
    private Intent extrasIntent;
    private String Keyword;
    private ArrayList<Video> videoList;
    private ArrayList<Categories_Model> completeList = new ArrayList<Categories_Model>();
    private LinearLayout adsLayout;
    private ImageView headerImage;
    private GetVideoListing getListingTask;
    private ArrayList<NameValuePair> nameValuePairs;
    private AdView adView;
    private InterstitialAd interstitialAdFB;
    /**
     * Holds the AdMob interstitial. It stays null until loadAdViewG runs, and while it is null
     * displayInterstitial goes straight to openNewActivity.
     */
    private FullScreenAd fullPageAd = null;
    private StartAppAd startAppAd;
    private TextView txtcategory;
    private String category_content = "";
    private boolean isStartAppToShow = false;
    String youtubeApiKey, searchBarFlag;
    ProgressDialog loadingDialog;
    /**
     * nextPageToken is null until the first page arrives. onPreExecute and onPostExecute use this
     * to tell the first load (progress dialog, retry alert) from later pages (toast only).
     * apiCallUrl holds the URL of the latest request and is rebuilt for each page.
     */
    private String nextPageToken, searchPageToken, apiCallUrl, movieRating, movieDirector, movieStarts, movieImage, movieName, movieGenre, movieType,
            ItemID, movieURL, am_banner, am_interstitial, fb_banner, fb_interstitial, pro_resolution;
    private ExpandableHeightListView videosLV;
    /**
     * Static handle to the live instance; onCreate sets it and onDestroy clears it.
     */
    public static Activity mainActivityContext;

    /**
     * Ad mode from the "whichAdShow" extra. Modes 0 and 2 load AdMob, and mode 2 also falls back
     * to Facebook, then StartApp, on failures. Mode 1 loads Facebook and mode 3 uses StartApp
     * only.
     */
    private int whichAdShow = -1;
    /**
     * Selects the interstitial path. True shows AdMob or Facebook according to whichAdShow; false
     * shows StartApp. onCreate sets it false only in mode 3, and in mode 2 the Facebook
     * interstitial callbacks toggle it.
     */
    private boolean isAMInterstialLoaded = true;
    private com.facebook.ads.AdView bannerAdViewFB;
    /**
     * Static, so all instances of this activity share the tap alternation used by row taps and the
     * search icon.
     */
    private static int isAdTappedMain;
    // Set when a StartApp interstitial was closed, so the next onResume does not reload the ads
    boolean startAppAdHidden = false;

    /**
     * The StartAppAd is created at construction so onPause and displayInterstitialStartApp can use
     * it from the first lifecycle call.
     */
    public VideosResultActivity() {
        this.startAppAd = new StartAppAd(this);
    }

    /**
     * Shows the interstitial for the current mode. Each display path ends in openNewActivity,
     * either from the ad's close callback or directly when no ad is ready.
     */
    private void callFullPage() {
        if (isAMInterstialLoaded) {
            switch (whichAdShow) {
                case 0:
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

    /**
     * onResume may call this on every resume, so the previous Facebook banner is destroyed and the
     * layout emptied first, leaving one banner in place.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        bannerAdViewFB = new com.facebook.ads.AdView(VideosResultActivity.this,
                fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(fbBannerAdListener);
        bannerAdViewFB.loadAd();

    }

    /**
     * Loads an AdMob smart banner and starts loading the AdMob interstitial at the same time. The
     * banner listener, and so the Facebook fallback, is attached only in mode 2, while the
     * interstitial listener is attached in both modes that call this.
     */
    private void loadAdViewG() {
        Constant.BRequest++;
        Constant.IRequest++;
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }

        adsLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        if (whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }

        adView.loadAd(adRequest);

        fullPageAd = new FullScreenAd(this, am_interstitial);
        fullPageAd.interstitialAd
                .setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    /**
     * Emptying the layout first replaces whichever banner failed or was shown before.
     */
    private void loadAdViewStartApp() {
        Banner banner = new Banner(VideosResultActivity.this);
        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    /**
     * In mode 2 a failed AdMob banner falls back to a Facebook banner, whose own error listener
     * then falls back to StartApp.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            Constant.bAdsNotShown++;
            if (whichAdShow == 2) {
                loadAdViewFB();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }
    };

    /**
     * Closing the AdMob interstitial carries out the action held in the flags. In mode 2 a load
     * failure starts loading a Facebook interstitial instead.
     */
    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdClosed() {
            openNewActivity();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Constant.iAdsNotShown++;
            if (whichAdShow == 2) {
                loadIntertialFB();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }
    };

    private void loadIntertialFB() {
        interstitialAdFB = new InterstitialAd(this, fb_interstitial);
        interstitialAdFB.setAdListener(fbInterstitialAdListener);
        interstitialAdFB.loadAd();
    }

    /**
     * On error in mode 2 this is the last banner fallback, moving to a StartApp banner.
     */
    com.facebook.ads.AdListener fbBannerAdListener = new com.facebook.ads.AdListener() {
        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (whichAdShow == 2) {
                loadAdViewStartApp();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    /**
     * Dismissal carries out the pending action through openNewActivity and releases the ad. In
     * mode 2, load success or error sets isAMInterstialLoaded, so after a failed Facebook load the
     * next full-page ad goes to StartApp.
     */
    InterstitialAdListener fbInterstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            openNewActivity();
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (whichAdShow == 2) {
                isAMInterstialLoaded = false;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (whichAdShow == 2) {
                isAMInterstialLoaded = true;
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    /**
     * Cancel closes the activity. Retry builds a new listing task from apiCallUrl, because a
     * finished AsyncTask cannot be executed again.
     */
    public void displayAlertWithRetry(String alertMessage, Activity activity) {
        new AlertDialog.Builder(activity).setMessage(alertMessage)
                .setTitle(R.string.app_name).setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }

                }).setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Appends the stored page token only when the URL has none, so a token
                            // is not added twice.
                            if (nextPageToken != null && !apiCallUrl.contains("pageToken")) {
                                apiCallUrl = apiCallUrl + "&pageToken=" + nextPageToken;
                            }
                            getListingTask = new GetVideoListing();
                            getListingTask.execute(apiCallUrl);

                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }
                }).setCancelable(false).show();
    }

    /**
     * If the wrapper or its ad is null, or the ad is not loaded yet, the ad is skipped and
     * openNewActivity runs at once, so the user's action still happens.
     */
    public void displayInterstitial() {

        if (fullPageAd != null) {
            if (fullPageAd.interstitialAd != null) {
                if (fullPageAd.interstitialAd.isLoaded()) {
                    fullPageAd.interstitialAd.show();
                } else {
                    openNewActivity();
                }
            } else {
                openNewActivity();
            }
        } else {
            openNewActivity();
        }
    }

    /**
     * Same fallback as displayInterstitial: without a loaded Facebook ad the pending action runs
     * directly.
     */
    public void displayInterstitialFB() {
        if (interstitialAdFB != null) {
            if (interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
            } else {
                openNewActivity();
            }
        } else {
            openNewActivity();
        }
    }

    /**
     * Both the hidden and not-displayed callbacks go on to openNewActivity. Only adHidden sets
     * startAppAdHidden.
     */
    public void displayInterstitialStartApp() {
        this.startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                startAppAdHidden = true;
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
     * Index of the tapped row in videoList. It is -1 until stateChangedVideos sets it, and
     * openNewActivity reads it only when neither back nor search is pending.
     */
    public int clickedPosition = -1;

    /**
     * Runs the pending action, after an ad or directly. The checks run in this order, so a back
     * press wins over search, and search wins over a row tap.
     */
    public void openNewActivity() {

        if (isBackPressed) {
            finish();
        } else if (isClickedSearch) {
            Intent intent = new Intent(VideosResultActivity.this, SearchActivity.class);
            startActivity(intent);
        } else {
            // An isRedirection of "0" plays the video in VideoViewActivity by id. Any other value
            // hands the item's redirection Uri to an ACTION_VIEW intent.
            if (videoList.get(clickedPosition).getIsRedirection().equals("0")) {
                Intent videoViewIntent = new Intent(VideosResultActivity.this, VideoViewActivity.class);
                videoViewIntent.putExtra("videoId", videoList.get(clickedPosition).getVideoId());
                startActivity(videoViewIntent);
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(videoList.get(clickedPosition).getRedirectionURL());
                startActivity(intent);
            }
        }

    }

    /**
     * Clearing both flags makes openNewActivity open this row. Only items with isRedirection "0"
     * can trigger an ad; other items open their link at once.
     */
    @Override
    public void stateChangedVideos(int position) {
        clickedPosition = position;
        isClickedSearch = false;
        isBackPressed = false;
        if (videoList.get(clickedPosition).getIsRedirection().equals("0")) {
            // With isAdShownOnScreen at 1, every tap shows a full-page ad. Otherwise, starting
            // from isAdTappedMain 0, the first tap opens directly and sets it to 1, and the second
            // shows the ad and resets it to 0, repeating.
            if (AllElementsActivity.isAdShownOnScreen == 1) {
                callFullPage();
            } else {
                if (isAdTappedMain == 1) {
                    isAdTappedMain = 0;
                    callFullPage();
                } else {
                    isAdTappedMain = 1;
                    openNewActivity();
                }
            }

        } else {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(videoList.get(clickedPosition).getRedirectionURL());
            startActivity(intent);
        }
    }

    private boolean isBackPressed = false;

    /**
     * Worked example with isAdShownOnActivityBack at 1 and adsShowenBackCount at 2: overAllCount
     * goes 0→1 (finish), then 1→2 (finish). On the third press 2 is not above 2, so it resets to 0
     * and an ad is shown; openNewActivity then finishes because isBackPressed is set. The counter
     * lives in Utilities, so it is shared across screens.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        if (AllElementsActivity.isAdShownOnActivityBack == 1) {
            if (AllElementsActivity.adsShowenBackCount > Utilities.overAllCount) {
                Utilities.overAllCount++;
                finish();
            } else {
                Utilities.overAllCount = 0;
                if (isAMInterstialLoaded) {
                    switch (whichAdShow) {
                        case 0:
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
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The IsPlayList and search_bar extras must be present, since equalsIgnoreCase and equals are
     * called on them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos_result_activity);
        mainActivityContext = this;
        extrasIntent = getIntent();

        whichAdShow = extrasIntent.getIntExtra("whichAdShow", 0);
        // Mode 3 starts on the StartApp interstitial path; the other modes start on AdMob or
        // Facebook.
        isAMInterstialLoaded = whichAdShow != 3;
        movieRating = extrasIntent.getStringExtra("movieRating");
        movieDirector = extrasIntent.getStringExtra("movieDirector");
        movieStarts = extrasIntent.getStringExtra("movieStarts");
        movieImage = extrasIntent.getStringExtra("movieImage");
        movieName = extrasIntent.getStringExtra("movieName");
        movieGenre = extrasIntent.getStringExtra("movieGenre");
        movieType = extrasIntent.getStringExtra("movieType");
        ItemID = extrasIntent.getStringExtra("ItemID");
        movieURL = extrasIntent.getStringExtra("movieURL");
        am_banner = extrasIntent.getStringExtra("am_banner");
        pro_resolution = extrasIntent.getStringExtra("pro_resolution");
        am_interstitial = extrasIntent.getStringExtra("am_interstitial");
        fb_banner = extrasIntent.getStringExtra("fb_banner");
        fb_interstitial = extrasIntent.getStringExtra("fb_interstitial");
        searchBarFlag = extrasIntent.getStringExtra("search_bar");
        IsPlayList = extrasIntent.getStringExtra("IsPlayList");

        headerImage = (ImageView) findViewById(R.id.headerImage);

        isStartAppToShow = extrasIntent.getBooleanExtra("isStartAppToShow", false);

        category_content = extrasIntent.getStringExtra("category_content");

        youtubeApiKey = AllElementsActivity.yt_key;

        // The playlist URL keeps the default page size, for example "...&maxResults=15".
        // ParsingType tells YoutubeSearch which response shape to parse.
        if (IsPlayList.equalsIgnoreCase("1")) {
            PlayListCode = extrasIntent.getStringExtra("PlayListCode");
            apiCallUrl = Constant.apiUrl + "playlistItems?part=snippet&playlistId=" + PlayListCode + "&key=" + youtubeApiKey
                    + "&maxResults=" + maxRecords;
            ParsingType = "playlist";
        } else {
            // A missing, empty or "0" max_records gives "10". A value such as "25" is used as is,
            // giving maxResults=25.
            String strtemp = extrasIntent.getStringExtra("max_records");
            if (!TextUtils.isEmpty(strtemp) && !strtemp.equals("0")) {
                maxRecords = strtemp;
            } else {
                maxRecords = "10";
            }
            ParsingType = "search";
            // The keyword is encoded for the query string.
            Keyword = Uri.encode(extrasIntent.getStringExtra("Keyword"));
            apiCallUrl = Constant.apiUrl + "search?part=snippet&q=" + Keyword + "&key=" + youtubeApiKey
                    + "&maxResults=" + maxRecords;
        }

        // The adapter is given this same list instance, and later pages are appended to it, so
        // notifyDataSetChanged shows them without a new adapter.
        videoList = new ArrayList<Video>();

        videosLV = (ExpandableHeightListView) findViewById(R.id.videoLV);

        txtcategory = (TextView) findViewById(R.id.txtcontent);
        // The category line is hidden when the extra is null or empty.
        if (TextUtils.isEmpty(category_content)) {
            txtcategory.setVisibility(View.GONE);
        } else {
            txtcategory.setVisibility(View.VISIBLE);
        }
        txtcategory.setText(category_content);

        adsLayout = (LinearLayout) findViewById(R.id.adsLayout);

        listingAdapter = new VideoListingAdapter(this, videoList);

        videosLV.setAdapter(listingAdapter);
        videosLV.setOnScrollListener(this);

        loadingDialog = new ProgressDialog(this);
        // The first page request starts here. Its onPreExecute shows the dialog because
        // nextPageToken is still null.
        getListingTask = new GetVideoListing();

        getListingTask.execute(apiCallUrl);
        VideoClickListener.getInstance().setListener(this);

        ImageView searchImage = (ImageView) findViewById(R.id.shareApppImage);
        // The search icon is made visible only when search_bar is "1"; otherwise its visibility
        // comes from the layout.
        if (searchBarFlag.equals("1")) {
            searchImage.setVisibility(View.VISIBLE);
        }
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // isClickedSearch is set before any ad, so openNewActivity opens SearchActivity
                // after the ad closes. The same alternation as row taps applies.
                isClickedSearch = true;

                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else {
                    if (isAdTappedMain == 1) {
                        isAdTappedMain = 0;
                        callFullPage();
                    } else {
                        isAdTappedMain = 1;
                        openNewActivity();
                    }
                }
            }
        });
    }

    private boolean isClickedSearch = false;

    /**
     * Runs one page request off the main thread. A new instance is created for each page because
     * an AsyncTask executes only once.
     */
    private class GetVideoListing extends AsyncTask<String, Void, ArrayList<VideoList>> {
        private YoutubeSearch searchService = new YoutubeSearch();
        private GetWebService webService = new GetWebService();
        private String xmlString;
        private String exceptionInloading = "";

        /**
         * An "Exception" element in the XML causes the category entries to be skipped. Otherwise
         * each category with isActive "1" (ignoring case) is added to completeList, with
         * isPlaylist and isRedirect mapped from "1" to "true" and from anything else to "false".
         * completeList is not cleared between pages.
         */
        private void parseXml() {
            XMLParser parser = new XMLParser();
            Document doc = parser.getDomElement(xmlString);
            NodeList nl = doc.getElementsByTagName("Exception");
            if (nl.getLength() > 0) {
                exceptionInloading = nl.item(0).getTextContent();
            } else {
                exceptionInloading = "";
            }
            if (exceptionInloading.equals("")) {
                NodeList nodes = doc.getElementsByTagName("category");
                int length = nodes.getLength();

                for (int i = 0; i < length; i++) {
                    Categories_Model categories_model = new Categories_Model();
                    Element e = (Element) nodes.item(i);
                    categories_model.setIsActive(parser.getValue(e, "isActive"));
                    if (categories_model.getIsActive().equalsIgnoreCase("1")) {
                        if (parser.getValue(e, "isPlaylist").equals("1")) {
                            categories_model.setIsPlaylist("true");
                        } else {
                            categories_model.setIsPlaylist("false");
                        }
                        categories_model.setSortOrder(parser.getValue(e, "sortOrder"));
                        if (parser.getValue(e, "isRedirect").equals("1")) {
                            categories_model.setIsRedirect("true");
                        } else {
                            categories_model.setIsRedirect("false");
                        }
                        categories_model.setRedirection_package(parser.getValue(e, "redirection_package"));
                        completeList.add(categories_model);
                    }
                }

            }
        }

        @Override
        protected ArrayList<VideoList> doInBackground(String... params) {
            try {
                xmlString = webService.callWebService(apiCallUrl, nameValuePairs);
                parseXml();
                searchService.setParsingMethod(ParsingType, VideosResultActivity.this);
                return searchService.callWebService(params[0]);
            } catch (IOException e) {
                searchService.Error = "Error: Internet connection problem.";
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The blocking dialog appears only for the first page; later pages load while the list
            // stays usable.
            if (nextPageToken == null) {
                loadingDialog.setTitle("Loading");
                loadingDialog.setMessage("Please wait..");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<VideoList> result) {

            // On error with a page already shown, only a toast appears and the rows stay. Before
            // any page has loaded, the retry dialog offers to try again or close.
            if (nextPageToken == null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loading = false;
            if (searchService.Error != null) {
                if (nextPageToken != null) {
                    Toast.makeText(getApplicationContext(), "Internet problem, unable to load more videos..", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    displayAlertWithRetry(searchService.Error, VideosResultActivity.this);
                }
            } else {
                // The token comes from the first result entry. onScroll asks for more only while
                // the token is non-null and non-empty, so an empty token ends paging.
                nextPageToken = result.get(0).getNextPageToken();
                videoList.addAll(result.get(0).getVideoList());
                listingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading) {
            if (searchPageToken != null) {
                // Loading is triggered when the last visible row is within two rows of the end.
                // For example, with 15 rows loaded and five on the screen, scrolling so that row 8
                // is first starts the next page. The loading flag blocks duplicate requests until
                // onPostExecute clears it.
                if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 2)) {
                    apiCallUrl = Constant.apiUrl + "search?part=snippet&q=" + searchText.replaceAll(" ", "+")
                            + "&key=" + youtubeApiKey + "&maxResults=" + maxRecords + "&pageToken=" + searchPageToken;
                    loading = true;
                }

            } else if (nextPageToken != null && !nextPageToken.equals("")) {
                if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 2)) {
                    // Builds the same URL as onCreate for the current mode, plus pageToken. Both
                    // the task start and onPostExecute run on the main thread, so the flag set
                    // after execute is in place before it can be cleared.
                    if (ParsingType.equalsIgnoreCase("playlist")) {
                        apiCallUrl = Constant.apiUrl + "playlistItems?part=snippet&playlistId=" + PlayListCode + "&key="
                                + youtubeApiKey + "&maxResults=" + maxRecords + "&pageToken=" + nextPageToken;
                    } else {
                        apiCallUrl = Constant.apiUrl + "search?part=snippet&q=" + Keyword + "&key=" + youtubeApiKey
                                + "&maxResults=" + maxRecords + "&pageToken=" + nextPageToken;
                    }
                    getListingTask = new GetVideoListing();
                    getListingTask.execute(apiCallUrl);
                    loading = true;
                }

            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Cancelling with interruption stops a page request still in flight, and the static handle and
     * every ad view are released before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (getListingTask != null) {
            getListingTask.cancel(true);
        }
        mainActivityContext = null;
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

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (startAppAd != null) {
            startAppAd.onPause();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * While the network is available, ads for the current mode are reloaded on each resume: mode 1
     * loads both the Facebook banner and interstitial here, and modes 0 and 2 do so through
     * loadAdViewG. After a StartApp ad has closed, one reload is skipped and the flag is cleared,
     * so later resumes reload again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        {
            if (Utilities.isNetworkAvailable(this)) {
                if (!startAppAdHidden) {
                    switch (whichAdShow) {
                        case 0:
                        case 2:
                            loadAdViewG();
                            break;
                        case 1:
                            loadAdViewFB();
                            loadIntertialFB();
                            break;
                        case 3:
                            // Mode 3 sets the StartApp interstitial path again on each resume,
                            // along with its banner.
                            isAMInterstialLoaded = false;
                            loadAdViewStartApp();
                            break;
                    }
                } else {
                    startAppAdHidden = false;
                }
            }
        }
    }
}
