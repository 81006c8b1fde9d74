/*
 * Shows one video's detail screen (thumbnail, title, rating and optional duration text) with a
 * shuffled genre grid and a grid of "Recently Added" items, and sends most taps through an ad gate
 * before the next screen opens. onCreate reads the launching Intent's extras into fields, wires
 * the play, server and search taps, and builds both grids. onResume loads banners for the network
 * chosen by whichAdShow and registers this activity with the RelatedClickListener and FBListener
 * singletons. Each tap handler first records what was tapped in isListClicked, isClickedSearch and
 * isBackPressed. It then calls openNewActivity at once or shows an interstitial whose callbacks
 * call it later, so those flags must be set before any ad is shown.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.adapters.GenreItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.adapters.LatestItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.GenreClickListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.RelatedClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Collections;

public class NextVideosInfoActivity extends AppCompatActivity implements
        GenreClickListener.CustomStateGenreListener,
        RelatedClickListener.CustomStateRelatedClickListener,
        FBListener.CustomStateFBListener {

    /**
     * appKey, itemId and videoId come from the "APPYTKEY", "ItemID" and "videoId" extras and are
     * mostly forwarded to the player screens; videoId also builds the thumbnail URL when
     * FromScreen is set.
     */
    String appKey, itemId, videoId;
    /**
     * Ad network selector: 0 and 2 load AdMob ads (2 adds banner fallbacks), 1 loads Facebook ads
     * and 3 loads StartApp ads. The -1 here is replaced in onCreate, where a missing extra reads
     * as 0.
     */
    private int whichAdShow = -1;
    private String am_banner = "", fb_banner = "";
    private String am_interstitial = "", fb_interstitial = "";
    /**
     * Checked by the AdMob interstitial close callback; every tap handler resets it to false
     * before an ad can be shown, so closing the ad continues to openNewActivity.
     */
    private boolean isAdShown = false;
    /**
     * Set only when a StartApp interstitial is hidden, and consumed by the next onResume that
     * finds a network, so that one resume skips reloading the banners.
     */
    boolean skipAdOnResume = false;
    private StartAppAd startAppAd = new StartAppAd(this);
    private FullScreenAd fullPageAd = null;
    private Intent extrasIntent;
    private String movieImage, movieName, movieGenre, movieRating, movieType, movieURL, movieURL1, movieURL2, movieURL3;
    private String pro_resolution;
    /**
     * Genre name from the last genre tap, forwarded to GenreVideosActivity when isListClicked is
     * 1.
     */
    private String selectedGenre = "";
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private AdView adView;
    private LinearLayout adsLayout;
    private RecyclerView genreVideosList, latestVideosList;
    private ArrayList<Categories_Model> justForCount;
    /**
     * Items of the "Recently Added" grid; stateChangedRelatedVideos and the isListClicked == 2
     * branch index it by adapter position, so it must stay the same list handed to
     * LatestItemAdapter.
     */
    private ArrayList<Categories_Model> allCatList;

    /**
     * Converts density-independent pixels to whole pixels with the current display metrics,
     * rounding to the nearest pixel; 0 dp gives 0.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Builds the three-column genre grid from AllElementsActivity.completeGenreList and then calls
     * latestList, so the single call from onCreate sets up both grids.
     */
    private void genreList() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1; // One Span for a grid item
            }
        });
        // Copies every genre except the exact string "Documentary" into a new list, so the shuffle
        // below leaves the shared list's order untouched while giving a new order each time the
        // screen is created.
        ArrayList<String> tempList = new ArrayList<>();
        for (int i = 0; i < AllElementsActivity.completeGenreList.size(); i++) {
            if (!AllElementsActivity.completeGenreList.get(i).equals("Documentary")) {
                tempList.add(AllElementsActivity.completeGenreList.get(i));
            }
        }
        Collections.shuffle(tempList);
        GenreItemAdapter myItemAdapter = new GenreItemAdapter(this, tempList);
        genreVideosList.setLayoutManager(layoutManager);
        // With one span and 0 dp spacing, every offset GridSpacingItemDecoration computes is 0, so
        // this decoration adds no gap.
        genreVideosList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
        genreVideosList.setItemAnimator(new DefaultItemAnimator());
        genreVideosList.setAdapter(myItemAdapter);
        latestList();
    }

    private void latestList() {
        // The latest list holds what the drawer calls "Recently Added"; its taps come back
        // through RelatedClickListener.
        allCatList = new ArrayList<>();
        // Keeps each item whose pro_pre_genr equals "Recently Added" exactly, in source order; if
        // none match, the grid is empty.
        for (int i = 0; i < AllElementsActivity.completeDataList.size(); i++) {
            if (AllElementsActivity.completeDataList.get(i).getPro_pre_genr().equals("Recently Added")) {
                allCatList.add(AllElementsActivity.completeDataList.get(i));
            }
        }
        latestVideosList.setLayoutManager(new GridLayoutManager(this, 3));
        latestVideosList.setAdapter(new LatestItemAdapter(this, allCatList));
    }

    String searchBar;
    private String FromScreen, category_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nextvideoinfoactivity);
        // Every extra is read once here; a missing string extra reads as null.
        extrasIntent = getIntent();
        adsLayout = findViewById(R.id.adsLayout);
        movieImage = extrasIntent.getStringExtra("movieImage");
        movieName = extrasIntent.getStringExtra("movieName");
        movieGenre = extrasIntent.getStringExtra("movieGenre");
        movieRating = extrasIntent.getStringExtra("movieRating");

        isSingleVideo = extrasIntent.getStringExtra("isSingleVideo");
        movieType = extrasIntent.getStringExtra("movieType");

        movieURL = extrasIntent.getStringExtra("movieURL");
        movieURL1 = extrasIntent.getStringExtra("movieURL1");
        movieURL2 = extrasIntent.getStringExtra("movieURL2");
        movieURL3 = extrasIntent.getStringExtra("movieURL3");
        am_banner = extrasIntent.getStringExtra("am_banner");
        pro_resolution = extrasIntent.getStringExtra("pro_resolution");
        am_interstitial = extrasIntent.getStringExtra("am_interstitial");
        fb_banner = extrasIntent.getStringExtra("fb_banner");
        fb_interstitial = extrasIntent.getStringExtra("fb_interstitial");
        searchBar = extrasIntent.getStringExtra("search_bar");
        FromScreen = extrasIntent.getStringExtra("FromScreen");
        category_content = extrasIntent.getStringExtra("category_content");
        videoId = extrasIntent.getStringExtra("videoId");
        appKey = extrasIntent.getStringExtra("APPYTKEY");
        itemId = extrasIntent.getStringExtra("ItemID");
        // A missing "whichAdShow" extra reads as 0, the AdMob case; interstitials come from
        // StartApp only when it is 3.
        whichAdShow = extrasIntent.getIntExtra("whichAdShow", 0);
        isAMInterstialLoaded = whichAdShow != 3;

        mNativeAdContainer = findViewById(R.id.templateContainer);
        imageLoader = ImageLoader.getInstance();
        // Universal Image Loader gets a default configuration before the displayImage call below;
        // cacheOnDisc keeps downloaded thumbnails on disk.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder().cacheOnDisc().build();
        ProgressBar progressBar = findViewById(R.id.videoProgress);
        ImageView videoIcon = findViewById(R.id.videoIcon);
        // Play tap: marks a play request (isListClicked 0) and goes through the ad gate. If
        // isAdShownOnScreen is 1, every tap shows a full-page ad. Otherwise the static
        // isAdTappedThirdInfo alternates: starting from 0, the first tap opens directly and sets
        // it to 1, the second resets it to 0 and shows an ad, and the third opens directly again.
        videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isListClicked = 0;
                isBackPressed = false;
                isClickedSearch = false;
                isAdShown = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else if (isAdTappedThirdInfo == 1) {
                    isAdTappedThirdInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedThirdInfo = 1;
                    openNewActivity();
                }
            }
        });

        final ImageView searchImage = findViewById(R.id.searchImage);

        // The search icon is only ever made visible here, and only for a search_bar extra of "1".
        if (searchBar.equals("1")) {
            searchImage.setVisibility(View.VISIBLE);
        }
        // Search tap sets isClickedSearch, which openNewActivity checks before isListClicked, so
        // the -1 here does not change the route; the ad gate is the same as for the play tap.
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickedSearch = true;
                isAdShown = false;
                isListClicked = -1;
                isBackPressed = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else if (isAdTappedThirdInfo == 1) {
                    isAdTappedThirdInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedThirdInfo = 1;
                    openNewActivity();
                }
            }
        });

        TextView ratingTextView = findViewById(R.id.ratingTXT);
        TextView textViewDuration = findViewById(R.id.textViewDuration);
        // The duration text is shown only when category_content is non-null and non-empty.
        if (!TextUtils.isEmpty(category_content)) {
            textViewDuration.setVisibility(View.VISIBLE);
        } else {
            textViewDuration.setVisibility(View.GONE);
        }
        textViewDuration.setText(category_content);
        ratingTextView.setText(movieRating);
        ImageView imgIcon = findViewById(R.id.imgIcon1);
        // The shared app_sender_id value decides whether the extra icon appears: "1" shows it,
        // anything else hides it.
        if (AllElementsActivity.app_sender_id.equals("1")) {
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        TextView videoTitle = findViewById(R.id.videoTitle);
        videoTitle.setText(movieName);
        genreVideosList = findViewById(R.id.genreVideosList);
        latestVideosList = findViewById(R.id.latestVideosList);
        genreVideosList.setNestedScrollingEnabled(false);
        latestVideosList.setNestedScrollingEnabled(false);
        // When FromScreen is non-empty, the movieImage extra is ignored and the thumbnail URL is
        // built from Constant.videoThumbUrl, videoId and "/hqdefault.jpg".
        if (!TextUtils.isEmpty(FromScreen)) {
            movieImage = Constant.videoThumbUrl + videoId + "/hqdefault.jpg";
        }
        // The progress bar appears when loading starts and is hidden on failure, completion or
        // cancel, so it does not stay up after a load ends.
        imageLoader.displayImage(movieImage, videoIcon, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressBar.setVisibility(View.GONE);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });

        // Shuffles 1, 2 and 3 and hides the second server label when 2 comes first, so it is
        // hidden on about one screen creation in three.
        ArrayList<Integer> randomNumbers = new ArrayList<>();
        randomNumbers.add(1);
        randomNumbers.add(2);
        randomNumbers.add(3);
        Collections.shuffle(randomNumbers);

        TextView serverOneText = findViewById(R.id.serverOneTEXT);
        TextView serverTwoText = findViewById(R.id.serverTwoTEXT);
        if (randomNumbers.get(0) == 2) {
            serverTwoText.setVisibility(View.GONE);
        }
        // Both server labels repeat the play icon's handler, so either one plays the current video
        // through the same ad gate.
        serverOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isListClicked = 0;
                isBackPressed = false;
                isClickedSearch = false;
                isAdShown = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else if (isAdTappedThirdInfo == 1) {
                    isAdTappedThirdInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedThirdInfo = 1;
                    openNewActivity();
                }
            }
        });

        serverTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isListClicked = 0;
                isBackPressed = false;
                isClickedSearch = false;
                isAdShown = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else if (isAdTappedThirdInfo == 1) {
                    isAdTappedThirdInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedThirdInfo = 1;
                    openNewActivity();
                }
            }
        });


        // Genre taps are registered once here, while the related-item and Facebook callbacks are
        // registered again in every onResume.
        GenreClickListener.getInstance().setListener(this);
        genreList();
    }

    private String isSingleVideo;
    /**
     * -1 means nothing chosen, 0 plays the current video, 1 opens a genre and 2 opens a related
     * item; openNewActivity reads it after any ad.
     */
    private int isListClicked = -1;

    @Override
    public void onDestroy() {
        // Releases whichever AdMob banner, Facebook banner and native banner were created before
        // the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
            mNativeBannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the StartApp ad object, which is created with the activity and
        // never reassigned.
        if (startAppAd != null) {
            startAppAd.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so related-item taps and the Facebook interstitial callback
        // reach this activity.
        RelatedClickListener.getInstance().setListener(this);
        FBListener.getInstance().setListener(this);
        // Without a network no banner loads, and a pending skipAdOnResume stays set until a resume
        // that finds one.
        if (Utilities.isNetworkAvailable(NextVideosInfoActivity.this)) {
            if (!skipAdOnResume) {
                // 0 and 2 load an AdMob banner and interstitial. 1 loads the Facebook native
                // banner when fb_nativead is set, plus the Facebook banner unless
                // bottom_banner_show is "1". 3 forces StartApp interstitials and loads a StartApp
                // banner. Any other value loads nothing.
                if (whichAdShow == 0 || whichAdShow == 2) {
                    loadAdViewG();
                    loadAdInterstialG();
                } else if (whichAdShow == 1) {
                    if (AllElementsActivity.bottom_banner_show.equalsIgnoreCase("1")) {
                        if (!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                            loadAdViewFBNat();
                        }
                    } else {
                        if (!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                            loadAdViewFBNat();
                        }
                        loadAdViewFB();
                    }
                } else if (whichAdShow == 3) {
                    isAMInterstialLoaded = false;
                    loadAdViewStartApp();
                }
            } else {
                skipAdOnResume = false;
            }
        }
    }

    private com.facebook.ads.AdView bannerAdViewFB;

    /**
     * Counts the request in the shared Constant.IRequest, replaces any earlier FullScreenAd and
     * attaches adListenerInterstialADMob before loading starts, so the close event of this ad
     * reaches that listener.
     */
    private void loadAdInterstialG() {
        Constant.IRequest++;
        fullPageAd = new FullScreenAd(NextVideosInfoActivity.this, am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    /**
     * Shows a full-page ad for the current whichAdShow. When isAMInterstialLoaded is true and
     * whichAdShow is any value but 0, 1 or 2, nothing is shown and openNewActivity() is not called.
     */
    private void callFullPage() {
        if (isAMInterstialLoaded) {
            if (whichAdShow == 0 || whichAdShow == 2)
                displayInterstitial();
            else if (whichAdShow == 1) {
                displayInterstitialFB();
            }
        } else {
            displayInterstitialStartApp();
        }
    }

    /**
     * Shows the AdMob interstitial only once it has finished loading; otherwise it goes straight
     * to openNewActivity so the tap still leads somewhere. After a shown ad,
     * adListenerInterstialADMob.onAdClosed carries on.
     */
    public void displayInterstitial() {
        if (fullPageAd != null && fullPageAd.interstitialAd != null && fullPageAd.interstitialAd.isLoaded()) {
            fullPageAd.interstitialAd.show();
        } else {
            openNewActivity();
        }
    }

    /**
     * Only asks FbAds to load its interstitial and does not call openNewActivity; this activity
     * continues from stateChangedFB, the FBListener callback registered in onResume.
     */
    public void displayInterstitialFB() {
        FbAds.loadInterstitialAd();
    }

    /**
     * Both adHidden and adNotDisplayed continue to openNewActivity, so the tap proceeds whether or
     * not the StartApp ad appears; click and display events do nothing.
     */
    public void displayInterstitialStartApp() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                // Avoid reloading banners when returning from the full-screen ad
                skipAdOnResume = true;
                openNewActivity();
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                openNewActivity();
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }

    /**
     * While true, callFullPage() uses the network chosen by whichAdShow. It is false only when
     * whichAdShow is 3, which sends every full-page request to the StartApp interstitial.
     */
    private boolean isAMInterstialLoaded = true;

    /**
     * Static, so the alternation between direct opens and ad-first opens is shared by every
     * instance of this activity and carries over after the screen is left.
     */
    private static int isAdTappedThirdInfo;


    /**
     * Set by onBackPressed and cleared by every tap handler; while true, openNewActivity finishes
     * the activity instead of navigating.
     */
    private boolean isBackPressed = false;

    @Override
    public void onBackPressed() {
        isBackPressed = true;
        // With back ads on, the shared Utilities.overAllCount decides. Each back finishes directly
        // and adds one until the count reaches adsShowenBackCount; then the count resets to 0 and
        // an ad shows. For adsShowenBackCount 2, counts 0 and 1 finish directly and count 2 shows
        // an ad, so one back in three shows an ad.
        if (AllElementsActivity.isAdShownOnActivityBack == 1) {
            if (AllElementsActivity.adsShowenBackCount <= Utilities.overAllCount) {
                Utilities.overAllCount = 0;
                // The ad branches do not finish here; their callbacks call openNewActivity, which
                // finishes because isBackPressed is true.
                if (isAMInterstialLoaded) {
                    if (whichAdShow == 0 || whichAdShow == 2) {
                        displayInterstitial();
                    } else if (whichAdShow == 1) {
                        displayInterstitialFB();
                    }
                } else {
                    displayInterstitialStartApp();
                }
            } else {
                Utilities.overAllCount++;
                finish();
            }
        } else {
            // With back ads off, the default back behaviour runs.
            super.onBackPressed();
        }
    }

    /**
     * Called directly or from an ad callback, and the branch order matters: a back press wins over
     * a search, and a search wins over isListClicked. Nothing opens when isListClicked is -1.
     */
    public void openNewActivity() {
        if (isBackPressed) {
            finish();
        } else if (isClickedSearch) {
            Intent searchIntent = new Intent(NextVideosInfoActivity.this, SearchActivity.class);
            startActivity(searchIntent);
        } else if (isListClicked == 0) {
            // pro_resolution selects the player: "0" VideoViewActivity, "1" FullscreenActivity,
            // "2" PlayerActivity, "3" and "4" WebViewPlayer. Any other value opens nothing. The
            // extra must be non-null.
            if (pro_resolution.equals("0")) {
                // Mode "0" sends only the key, videoId and ad settings, without any of the
                // movieURL extras.
                Intent videoInfoIntent1 = new Intent(NextVideosInfoActivity.this, VideoViewActivity.class);
                videoInfoIntent1.putExtra("APPYTKEY", appKey);
                videoInfoIntent1.putExtra("videoId", videoId);
                videoInfoIntent1.putExtra("am_interstitial", am_interstitial);
                videoInfoIntent1.putExtra("fb_interstitial", fb_interstitial);
                videoInfoIntent1.putExtra("whichAdShow", whichAdShow);
                videoInfoIntent1.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                videoInfoIntent1.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                videoInfoIntent1.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                startActivity(videoInfoIntent1);
            } else if (pro_resolution.equals("1")) {
                Intent videoInfoIntent1 = new Intent(NextVideosInfoActivity.this, FullscreenActivity.class);
                videoInfoIntent1.putExtra("movieURL", movieURL);
                videoInfoIntent1.putExtra("movieURL1", movieURL1);
                videoInfoIntent1.putExtra("movieURL2", movieURL2);
                videoInfoIntent1.putExtra("movieURL3", movieURL3);
                videoInfoIntent1.putExtra("movieName", movieName);
                videoInfoIntent1.putExtra("itemID", itemId);
                videoInfoIntent1.putExtra("am_banner", am_banner);
                videoInfoIntent1.putExtra("am_interstitial", am_interstitial);
                videoInfoIntent1.putExtra("fb_interstitial", fb_interstitial);
                videoInfoIntent1.putExtra("fb_banner", fb_banner);
                videoInfoIntent1.putExtra("whichAdShow", whichAdShow);
                videoInfoIntent1.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                videoInfoIntent1.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                videoInfoIntent1.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                startActivity(videoInfoIntent1);
            } else if (pro_resolution.equals("2")) {
                Intent videoInfoIntent1 = new Intent(NextVideosInfoActivity.this, PlayerActivity.class);
                videoInfoIntent1.putExtra("movieURL", movieURL);
                videoInfoIntent1.putExtra("movieURL1", movieURL1);
                videoInfoIntent1.putExtra("movieURL2", movieURL2);
                videoInfoIntent1.putExtra("movieURL3", movieURL3);
                videoInfoIntent1.putExtra("am_banner", am_banner);
                videoInfoIntent1.putExtra("fb_banner", fb_banner);
                videoInfoIntent1.putExtra("whichAdShow", whichAdShow);
                videoInfoIntent1.putExtra("movieName", movieName);
                videoInfoIntent1.putExtra("itemID", itemId);
                videoInfoIntent1.putExtra("am_interstitial", am_interstitial);
                videoInfoIntent1.putExtra("fb_interstitial", fb_interstitial);
                videoInfoIntent1.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                videoInfoIntent1.putExtra("fb_nativead", AllElementsActivity.fb_nativead);
                videoInfoIntent1.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                startActivity(videoInfoIntent1);
            } else if (pro_resolution.equals("3")) {
                Intent videoInfoIntent1 = new Intent(NextVideosInfoActivity.this, WebViewPlayer.class);
                videoInfoIntent1.putExtra("movieGenre", movieGenre);
                videoInfoIntent1.putExtra("itemID", itemId);
                videoInfoIntent1.putExtra("movieName", movieName);
                videoInfoIntent1.putExtra("pro_resolution", pro_resolution);
                videoInfoIntent1.putExtra("pro_type", movieType);
                videoInfoIntent1.putExtra("whichAdShow", whichAdShow);
                videoInfoIntent1.putExtra("am_banner", am_banner);
                videoInfoIntent1.putExtra("am_interstitial", am_interstitial);
                videoInfoIntent1.putExtra("fb_banner", fb_banner);
                videoInfoIntent1.putExtra("fb_interstitial", fb_interstitial);
                videoInfoIntent1.putExtra("search_bar", searchBar);
                // Mode "3" passes videoId under the movieURL key with movieFrom "3", while mode
                // "4" below passes the real movieURL with movieFrom "4".
                videoInfoIntent1.putExtra("movieURL", videoId);
                videoInfoIntent1.putExtra("movieFrom", "3");
                startActivity(videoInfoIntent1);
            } else if (pro_resolution.equals("4")) {
                Intent videoInfoIntent1 = new Intent(NextVideosInfoActivity.this, WebViewPlayer.class);
                videoInfoIntent1.putExtra("movieGenre", movieGenre);
                videoInfoIntent1.putExtra("itemID", itemId);
                videoInfoIntent1.putExtra("movieName", movieName);
                videoInfoIntent1.putExtra("pro_resolution", pro_resolution);
                videoInfoIntent1.putExtra("pro_type", movieType);
                videoInfoIntent1.putExtra("whichAdShow", whichAdShow);
                videoInfoIntent1.putExtra("am_banner", am_banner);
                videoInfoIntent1.putExtra("am_interstitial", am_interstitial);
                videoInfoIntent1.putExtra("fb_banner", fb_banner);
                videoInfoIntent1.putExtra("fb_interstitial", fb_interstitial);
                videoInfoIntent1.putExtra("search_bar", searchBar);
                videoInfoIntent1.putExtra("movieURL", movieURL);
                videoInfoIntent1.putExtra("movieFrom", "4");
                startActivity(videoInfoIntent1);
            }
        } else if (isListClicked == 1) {
            // Opens the genre screen with the name stateChangedGenre saved before the ad gate.
            Intent genreIntent = new Intent(NextVideosInfoActivity.this, GenreVideosActivity.class);
            genreIntent.putExtra("genreMovie", selectedGenre);
            startActivity(genreIntent);
        } else if (isListClicked == 2) {
            // Hands the related item at clickedPosition to Utilities along with this screen's ad
            // settings; stateChangedRelatedVideos set that position before the ad gate.
            Utilities.passDataBySelectionFromNative(NextVideosInfoActivity.this,
                    allCatList,
                    clickedPosition,
                    whichAdShow, am_banner,
                    am_interstitial, fb_banner,
                    fb_interstitial, searchBar, AllElementsActivity.video_results_from);
        }
    }

    /**
     * A Facebook banner error falls back to a StartApp banner only when whichAdShow is 2; in case
     * 1 nothing else is tried.
     */
    com.facebook.ads.AdListener fbBannerAdListener = new com.facebook.ads.AdListener() {
        @Override
        public void onError(Ad ad, AdError error) {
            if (whichAdShow == 2) {
                loadAdViewStartApp();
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
     * Destroys the previous Facebook banner so repeated resumes do not keep old ones alive. It
     * then puts a fresh 50 dp-high banner into adsLayout, the one banner slot shared with AdMob
     * and StartApp banners.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        bannerAdViewFB = new com.facebook.ads.AdView(this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(fbBannerAdListener);
        bannerAdViewFB.loadAd();
    }

    /**
     * Replaces any AdMob banner with a new smart banner in adsLayout. The failure listener is
     * attached only for whichAdShow 2, giving a fallback to loadAdViewFB and, through
     * fbBannerAdListener, on to StartApp.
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
        AdRequest adRequestBuilder = new AdRequest.Builder().build();
        if (whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }
        adView.loadAd(adRequestBuilder);
    }

    /**
     * Clears adsLayout and adds a new StartApp banner in its place.
     */
    private void loadAdViewStartApp() {
        Banner banner = new Banner(this);
        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    @Nullable
    private NativeBannerAd mNativeBannerAd;
    /**
     * The templateContainer view, separate from adsLayout, so in case 1 a native banner and a
     * standard banner can show together.
     */
    private ViewGroup mNativeAdContainer;
    private int mAdBackgroundColor;
    private int mContentColor;
    private int mCtaBgColor;
    private int mLinkColor;
    private int mTitleColor;
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;

    /**
     * Sets the render colours, destroys any earlier native banner and requests a new one for the
     * fb_nativead placement; rendering waits for onAdLoaded. Errors are ignored, so the container
     * keeps whatever it held before.
     */
    private void loadAdViewFBNat() {
        mAdBackgroundColor = Color.WHITE;
        mTitleColor = 0xff4e5665;
        mLinkColor = Color.WHITE;
        mContentColor = 0xff90949c;
        mCtaBgColor = 0xff4080ff;
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        mNativeBannerAd = new NativeBannerAd(NextVideosInfoActivity.this,
                AllElementsActivity.fb_nativead);

        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    // Ignore callbacks for an ad that is no longer the current one
                    return;
                }
                // Inflate Native Banner Ad into Container
                reloadAdContainer();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        mNativeBannerAd.loadAd();
    }

    private void reloadAdContainer() {
        // Returns without touching the container when there is no ad or it has not finished
        // loading.
        if (mNativeBannerAd == null || !mNativeBannerAd.isAdLoaded()) {
            return;
        }
        // Clearing first leaves a single native banner in the container when an ad is loaded again
        // on a later resume.
        mNativeAdContainer.removeAllViews();

        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(mAdBackgroundColor)
                .setTitleTextColor(mTitleColor)
                .setDescriptionTextColor(mContentColor)
                .setButtonBorderColor(mCtaBgColor)
                .setButtonTextColor(mLinkColor)
                .setButtonColor(mCtaBgColor);

        View adView = NativeBannerAdView.render(NextVideosInfoActivity.this,
                mNativeBannerAd, mViewType, viewAttributes);

        mNativeAdContainer.addView(adView, 0);
        mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Attached only to whichAdShow 2 banners; a failed AdMob banner triggers the Facebook banner.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            loadAdViewFB();
        }

        @Override
        public void onAdLoaded() {
        }
    };


    /**
     * Closing the AdMob interstitial continues to openNewActivity. Load failures do nothing here
     * because displayInterstitial already opens directly when no ad has loaded.
     */
    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdClosed() {
            if (!isAdShown) {
                openNewActivity();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdLoaded() {
        }
    };


    /**
     * Genre tap from GenreClickListener: saves the name, marks isListClicked 1 and goes through
     * the same ad gate as the play tap.
     */
    @Override
    public void stateChangedGenre(String genreName) {
        selectedGenre = genreName;
        isListClicked = 1;
        isBackPressed = false;
        isClickedSearch = false;
        isAdShown = false;
        if (AllElementsActivity.isAdShownOnScreen == 1) {
            callFullPage();
        } else if (isAdTappedThirdInfo == 1) {
            isAdTappedThirdInfo = 0;
            callFullPage();
        } else {
            isAdTappedThirdInfo = 1;
            openNewActivity();
        }
    }

    private int clickedPosition = -1;
    private boolean isClickedSearch = false;

    /**
     * Related tap, where listPosition must be a valid index into allCatList. Items with an empty
     * redirection_package go through the ad gate to Utilities. Items with a package open its
     * Google Play details page at once, with no ad and no change to isAdTappedThirdInfo.
     */
    @Override
    public void stateChangedRelatedVideos(int listPosition) {
        clickedPosition = listPosition;
        isBackPressed = false;
        isListClicked = 2;
        isClickedSearch = false;
        isAdShown = false;
        String redirection_package = allCatList.get(listPosition).getRedirection_package();
        if (TextUtils.isEmpty(redirection_package)) {
            if (AllElementsActivity.isAdShownOnScreen == 1) {
                callFullPage();
            } else if (isAdTappedThirdInfo == 1) {
                isAdTappedThirdInfo = 0;
                callFullPage();
            } else {
                isAdTappedThirdInfo = 1;
                openNewActivity();
            }
        } else {
            Intent onlineUrlIntent = new Intent(Intent.ACTION_VIEW);
            onlineUrlIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirection_package));
            startActivity(onlineUrlIntent);
        }
    }

    /**
     * Sets per-item offsets so a grid of spanCount columns gets equal gaps; includeEdge also adds
     * spacing on the outer left, right, top and bottom edges.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left offsets of
                // 30, 20 and 10 and right offsets of 10, 20 and 30, so every gap between and
                // around items is 30. Integer division truncates, so a spacing not divisible by
                // spanCount leaves gaps off by a pixel.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // The same example without edges gives left 0, 10, 20 and right 20, 10, 0, so
                // inner gaps are 30 and outer edges 0; only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * FBListener callback: after the Facebook interstitial started by displayInterstitialFB,
     * continues to whatever the flags recorded.
     */
    @Override
    public void stateChangedFB() {
        openNewActivity();
    }
}
