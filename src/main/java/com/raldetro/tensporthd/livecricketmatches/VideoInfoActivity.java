/*
 * Shows the detail screen for one video passed in through Intent extras: its title, rating,
 * director and duration lines, a poster loaded with Universal Image Loader, a grid of up to six
 * other items of the same genre and a horizontal strip of "Recently Added" items. Most navigation
 * (poster, Play text, search icon, list taps, back) passes through one gate that either opens the
 * next screen at once or first shows a full-page ad from the network chosen by the whichAdShow
 * extra. The handler that starts the gate sets isListClicked, isClickedSearch, isBackPressed and
 * clickedPosition first, so that openNewActivity, which runs directly or from the ad's close
 * callback, knows where to go. onResume places a banner for the same network in adsLayout, with
 * fallbacks to other networks on load errors. Two AsyncTasks fill the lists from static data held
 * by AllElementsActivity.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.raldetro.tensporthd.livecricketmatches.facebookads.FbAds;
import com.raldetro.tensporthd.livecricketmatches.acmopub.MopAds;
import com.raldetro.tensporthd.livecricketmatches.adapters.Cat_One_Adapter;
import com.raldetro.tensporthd.livecricketmatches.adapters.ReleatedVideosAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MOPListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.RelatedClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.BabushkaText;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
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

/**
 * Implements the four shared listener interfaces so the singletons registered in onResume can hand
 * related-grid taps, recent-strip taps and Facebook or MoPub full-page completions back to this
 * screen; each of those ends in the ad gate or in openNewActivity.
 */
public class VideoInfoActivity extends AppCompatActivity implements RelatedClickListener.CustomStateRelatedClickListener, MainScreenClickListener.CustomStateCategoryClickListener, FBListener.CustomStateFBListener, MOPListener.CustomStateMOPListener {

    /**
     * Static, so the tap alternation is shared by every instance of this screen for the life of
     * the process and by all gated handlers: 0 means the next gated tap opens directly and sets it
     * to 1, 1 means the next one shows an ad and resets it to 0. It is consulted only when
     * AllElementsActivity.isAdShownOnScreen is not 1.
     */
    private static int isAdTappedOneInfo;

    /**
     * Holds whichever banner onResume or a fallback listener loads; each loader clears it before
     * adding its own view, so one banner shows at a time.
     */
    private LinearLayout adsLayout;

    String searchBar;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private String category_content;
    String itemId;

    /**
     * Ad network selector from the whichAdShow extra: 0 and 2 use AdMob, 1, 5, 6 and 7 Facebook, 3
     * Unity and 4 MoPub, both for banners in onResume and for full-page ads in callFullPage.
     */
    private int whichAdShow = -1;
    private String movieRating, isSingleVideo;
    private String movieDirector;
    private String movieStarts;
    private String movieImage;
    private String movieName;
    private String pro_resolution;
    private String movieGenre;
    private String movieType;
    private String movieURL;
    private String movieURL1;
    private String movieURL2;
    private String movieURL3;
    private String videoId;

    /**
     * Ad unit ids supplied by the caller; besides loading ads here they are forwarded unchanged to
     * the screens openNewActivity starts, and am_banner is also the MoPub banner unit id.
     */
    private String am_banner = "";
    private String am_interstitial = "";
    private String fb_banner = "";
    private String fb_interstitial = "";

    private Intent extrasIntent;
    ProgressDialog loadingDialog;
    private RecyclerView moreMoviesList,recentlyMoviesList;

    /**
     * Set just before a Facebook, MoPub, Unity or StartApp full-page ad so the next onResume skips
     * rebuilding the banner once; onResume and openNewActivity clear it again.
     */
    boolean returnedFromAd = false;

    private AdView adView;
    private StartAppAd startAppAd = new StartAppAd(VideoInfoActivity.this);

    private boolean isAMInterstialLoaded = true;
    /**
     * Created only in loadAdViewG, so the AdMob interstitial exists only after an onResume with
     * whichAdShow 0 or 2 and a network connection; displayInterstitial checks it for null before
     * use.
     */
    private FullScreenAd fullPageAd = null;

    private RelativeLayout relatedAppsLayout, recentlyAddedLayout;
    /**
     * allCatList backs the related grid and allCatListRecently the recent strip, and
     * openNewActivity and the tap callbacks index them with clickedPosition; justForCount collects
     * every genre match before it is trimmed into allCatList.
     */
    private ArrayList<Categories_Model> allCatList, justForCount, allCatListRecently, justForCountRecently;

    private boolean isClickedSearch = false;
    /**
     * isListClicked records where the pending navigation came from: 0 for the poster, Play text or
     * search icon, 1 for the related grid, 2 for the recent strip, and -1 before any tap;
     * clickedPosition is the tapped index for 1 and 2.
     */
    private int isListClicked = -1, clickedPosition = -1;

    /**
     * With back ads enabled, counts presses in the shared Utilities.overAllCount and shows a
     * full-page ad once the count reaches adsShowenBackCount, resetting it to 0; other presses
     * just finish. With adsShowenBackCount 2 the presses go: count 0 finish, count 1 finish, count
     * 2 ad, then 0 again. isBackPressed makes openNewActivity close this screen after the ad
     * instead of navigating.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        if (AllElementsActivity.isAdShownOnActivityBack == 1) {

            if(AllElementsActivity.adsShowenBackCount <= com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount){
                com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount = 0;
                callFullPage();
            }else {
                com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount = com.raldetro.tensporthd.livecricketmatches.utils.Utilities.overAllCount + 1;
                finish();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads every value from the launching Intent, wires the views and click handlers, then starts
     * filling the lists through moreMovies; banners are not loaded here but in onResume, which
     * runs afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoinfoactivity);

        extrasIntent = getIntent();
        movieRating = extrasIntent.getStringExtra("movieRating");
        movieDirector = extrasIntent.getStringExtra("movieDirector");
        isSingleVideo = extrasIntent.getStringExtra("isSingleVideo");
        movieStarts = extrasIntent.getStringExtra("movieStarts");
        movieImage = extrasIntent.getStringExtra("movieImage");
        movieName = extrasIntent.getStringExtra("movieName");
        category_content = extrasIntent.getStringExtra("category_content");
        pro_resolution = extrasIntent.getStringExtra("pro_resolution");
        movieGenre = extrasIntent.getStringExtra("movieGenre");
        movieType = extrasIntent.getStringExtra("movieType");
        movieURL = extrasIntent.getStringExtra("movieURL");
        movieURL1 = extrasIntent.getStringExtra("movieURL1");
        movieURL2 = extrasIntent.getStringExtra("movieURL2");
        movieURL3 = extrasIntent.getStringExtra("movieURL3");

        am_banner = extrasIntent.getStringExtra("am_banner");
        am_interstitial = extrasIntent.getStringExtra("am_interstitial");
        fb_banner = extrasIntent.getStringExtra("fb_banner");
        fb_interstitial = extrasIntent.getStringExtra("fb_interstitial");
        searchBar = extrasIntent.getStringExtra("search_bar");
        videoId = extrasIntent.getStringExtra("videoId");
        extrasIntent.getStringExtra("APPYTKEY");
        // getIntExtra falls back to 0, so a caller that omits whichAdShow gets the AdMob path.
        whichAdShow = extrasIntent.getIntExtra("whichAdShow", 0);
        itemId = extrasIntent.getStringExtra("ItemID");

        adsLayout = findViewById(R.id.adsLayout);
        // Container for the Facebook native banner that reloadAdContainer renders.
        mNativeAdContainer = findViewById(R.id.templateContainer);

        imageLoader = ImageLoader.getInstance();

        relatedAppsLayout = findViewById(R.id.relatedAppsLayout);
        recentlyAddedLayout = findViewById(R.id.recentlyAddedLayout);

        // ImageLoader is a process-wide singleton; it is given a default configuration for this
        // context before displayImage is called further down.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // Caches downloaded posters on disk so a later visit need not fetch them again.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .build();

        ImageView playVideo = findViewById(R.id.videoIcon);

        // The poster and the Play text share one gate: clear the search flag, mark the play target
        // with isListClicked 0 and clear isBackPressed so openNewActivity navigates rather than
        // finishes.
        playVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isClickedSearch = false;
                isListClicked = 0;
                isBackPressed = false;
                // An ad on every tap when isAdShownOnScreen is 1; otherwise the static toggle
                // makes every second gated tap show the ad.
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else {
                    if (isAdTappedOneInfo == 1) {
                        isAdTappedOneInfo = 0;
                        callFullPage();
                    } else {
                        isAdTappedOneInfo = 1;
                        openNewActivity();
                    }
                }

            }
        });

        ImageView imgIcon1 = findViewById(R.id.imgIcon1);
        // The extra icon appears only when the shared app_sender_id is exactly "1".
        if (AllElementsActivity.app_sender_id.equals("1")) {
            imgIcon1.setVisibility(View.VISIBLE);
        } else {
            imgIcon1.setVisibility(View.GONE);
        }

        TextView textViewAll = findViewById(R.id.textViewAll);
        // View all opens the "Recently Added" genre list straight away, without going through the
        // ad gate.
        textViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(VideoInfoActivity.this, GenreVideosActivity.class);
                intent.putExtra("genreMovie", "Recently Added");
                startActivity(intent);
            }
        });

        TextView textView = findViewById(R.id.movieNameText);
        TextView textViewPlay = findViewById(R.id.playTEXT);
        BabushkaText movieRatingText = findViewById(R.id.movieRatingText);
        BabushkaText movieDirectorText = findViewById(R.id.movieDirectorText);
        BabushkaText movieStarText = findViewById(R.id.movieStarsText);

        moreMoviesList = findViewById(R.id.moreMoviesList);
        recentlyMoviesList = findViewById(R.id.recentlyMoviesList);
        // Nested scrolling is turned off on both lists so they do not dispatch nested scroll
        // events to an enclosing scrolling parent.
        moreMoviesList.setNestedScrollingEnabled(false);
        recentlyMoviesList.setNestedScrollingEnabled(false);

        final ProgressBar progressBar = findViewById(R.id.videoProgress);

        textViewPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isClickedSearch = false;
                isListClicked = 0;
                isBackPressed = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else {
                    if (isAdTappedOneInfo == 1) {
                        isAdTappedOneInfo = 0;
                        callFullPage();
                    } else {
                        isAdTappedOneInfo = 1;
                        openNewActivity();
                    }
                }

            }
        });

        textView.setText(movieName);

        // Each BabushkaText line is a bold white label piece followed by a white value piece, and
        // display() renders the pieces added so far; note that the Duration line shows
        // category_content.
        movieRatingText.addPiece(new BabushkaText.Piece.Builder("Rating: ")
                .textColor(Color.parseColor("#ffffff"))
                .textSizeRelative(1)
                .style(Typeface.BOLD)
                .build());
        movieRatingText.addPiece(new BabushkaText.Piece.Builder(movieRating)
                .textColor(ContextCompat.getColor(VideoInfoActivity.this, R.color.white_color))
                .build());
        movieRatingText.display();

        movieDirectorText.addPiece(new BabushkaText.Piece.Builder("Directed By: ")
                .textColor(Color.parseColor("#ffffff"))
                .textSizeRelative(1)
                .style(Typeface.BOLD)
                .build());
        movieDirectorText.addPiece(new BabushkaText.Piece.Builder(movieDirector)
                .textColor(ContextCompat.getColor(VideoInfoActivity.this, R.color.white_color))
                .build());
        movieDirectorText.display();

        movieStarText.addPiece(new BabushkaText.Piece.Builder("Duration: ")
                .textColor(Color.parseColor("#ffffff"))
                .textSizeRelative(1)
                .style(Typeface.BOLD)
                .build());
        movieStarText.addPiece(new BabushkaText.Piece.Builder(category_content)
                .textColor(ContextCompat.getColor(VideoInfoActivity.this, R.color.white_color))
                .build());
        movieStarText.display();

        // The progress bar is shown when loading starts and hidden on every ending, whether
        // failure, completion or cancellation; progress updates are ignored.
        imageLoader.displayImage(movieImage, playVideo, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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


        ImageView searchImage = findViewById(R.id.searchImage);
        // search_bar must be present in the Intent, because equals is called on it; any value
        // other than "1" leaves the icon at the visibility the layout gives it.
        if (searchBar.equals("1")) {
            searchImage.setVisibility(View.VISIBLE);
        }
        // Same gate as the play handlers, but isClickedSearch is set, and openNewActivity checks
        // it before isListClicked, so the destination is SearchActivity.
        searchImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isClickedSearch = true;
                isListClicked = 0;
                isBackPressed = false;
                if (AllElementsActivity.isAdShownOnScreen == 1) {
                    callFullPage();
                } else {
                    if (isAdTappedOneInfo == 1) {
                        isAdTappedOneInfo = 0;
                        callFullPage();
                    } else {
                        isAdTappedOneInfo = 1;
                        openNewActivity();
                    }
                }

            }
        });

        // Runs last, once every view the list tasks touch has been looked up.
        moreMovies();
    }

    /**
     * Shows a non-cancelable loading dialog, gathers the recent items on the main thread, then
     * runs the two list tasks; whichever task reaches onPostExecute first dismisses the dialog.
     * With an empty completeDataList no dialog or task runs and the related section is hidden.
     */
    private void moreMovies() {

        if (AllElementsActivity.completeDataList.size() > 0) {

            loadingDialog = new ProgressDialog(VideoInfoActivity.this);
            loadingDialog.setTitle("Loading");
            loadingDialog.setMessage("Please wait..");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            allCatList = new ArrayList<>();
            justForCount = new ArrayList<>();
            // The recent strip holds what "View all" and the drawer call "Recently Added".
            allCatListRecently = new ArrayList<>();
            for (int i = 0; i < AllElementsActivity.completeDataList.size(); i++) {
                // This match is exact and case-sensitive on getPro_pre_genr, unlike the
                // case-insensitive genre match in AsyncTaskRunner.
                if (AllElementsActivity.completeDataList.get(i).getPro_pre_genr().equals("Recently Added")) {
                    allCatListRecently.add(AllElementsActivity.completeDataList.get(i));
                }
            }

            // The tasks start 20 ms after the dialog is shown, posted to the main thread's
            // handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AsyncTaskRunner().execute("");
                    new AsyncTaskRunnerRecently().execute("");
                }
            }, 20);
        } else {
            relatedAppsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a fixed gap among the columns of a grid so every column gets the same total
     * horizontal space; here it is used with one span and 0 px, so every offset comes out 0.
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
            // position is the item's adapter position; column is its index within its row.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division: with 3 columns and 30 px, column 0 gets left 30 right 10,
                // column 1 left 20 right 20, column 2 left 10 right 30, so outer edges and inner
                // gaps are all 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges, only the first row gets a top gap and every item a bottom gap, so
                // rows end up one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 3 columns and 30 px give column 0 left 0 right 20, column 1 left
                // 10 right 10, column 2 left 20 right 0: no outer gap and 30 between neighbours.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Without edges the vertical gap goes above every row but the first.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to whole pixels using the display density, rounding to
     * the nearest; at density 2.0, 8 dp becomes 16 px and 0 dp stays 0.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Shows the Unity interstitial only when its placement is ready, registering unityAdsListener
     * first so its finish callback can resume navigation; when not ready the next screen opens at
     * once with no ad.
     */
    private void loadAdViewUnityInter() {
        if (UnityAds.isReady(Constant.UniIntertialAds)) {
            UnityAds.addListener(unityAdsListener);
            UnityAds.show(VideoInfoActivity.this, Constant.UniIntertialAds);
        } else {
            openNewActivity();
        }
    }
    /**
     * Loads an AdMob banner and also preloads the AdMob interstitial that displayInterstitial
     * later shows.
     */
    private void loadAdViewG() {

        // A new banner is created on every call, so each resume that reaches here destroys and
        // replaces the previous view in adsLayout.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(am_banner);

        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        // Clearing adsLayout drops any banner left by another network before the new one is added.
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        adsLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner listener is attached only for value 2.
        if (whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }

        adView.loadAd(adRequest);

        // Each call replaces any earlier FullScreenAd; when its interstitial closes,
        // adListenerInterstialADMob calls openNewActivity.
        fullPageAd = new FullScreenAd(VideoInfoActivity.this, am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);

        fullPageAd.StartLoadingAds();
    }

    private com.facebook.ads.AdView bannerAdViewFB;

    /**
     * Replaces any earlier Facebook banner with a new 50 dp high one; load errors go to
     * fbBannerAdListener, which may swap in a Unity or MoPub banner.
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

    MoPubView mopubBannerView;

    private void loadAdViewStartApp() {
        // Puts a StartApp banner in adsLayout in place of whatever was there.
        Banner startAppBanner = new Banner(VideoInfoActivity.this);

        adsLayout.removeAllViews();

        adsLayout.addView(startAppBanner);
    }

    /**
     * Registers this screen with each shared listener on every resume, so their callbacks reach
     * the screen resumed most recently. Banners load only with a network connection, and not on
     * the one resume that follows a full-page ad which set returnedFromAd.
     */
    @Override
    protected void onResume() {

        super.onResume();
        RelatedClickListener.getInstance().setListener(VideoInfoActivity.this);
        MainScreenClickListener.getInstance().setListener(VideoInfoActivity.this);
        FBListener.getInstance().setListener(VideoInfoActivity.this);
        MOPListener.getInstance().setListener(VideoInfoActivity.this);

        if (com.raldetro.tensporthd.livecricketmatches.utils.Utilities.isNetworkAvailable(VideoInfoActivity.this)) {
            if (!returnedFromAd) {
                if (whichAdShow == 0 || whichAdShow == 2) {
                    loadAdViewG();
                } else if (whichAdShow == 1 || whichAdShow == 5 || whichAdShow == 6 || whichAdShow == 7) {

                    // For the Facebook values, bottom_banner_show "1" loads only the native banner
                    // (when a native placement id is set); any other value loads the native banner
                    // as well and adds the Facebook banner to adsLayout.
                    if(AllElementsActivity.bottom_banner_show.equalsIgnoreCase("1")){

                        if (!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                            loadAdViewFBNat();
                        }

                    }else {
                        if (!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                            loadAdViewFBNat();
                        }

                        loadAdViewFB();

                    }

                } else if (whichAdShow == 3) {
                    loadAdViewUnityBanner();
                } else if (whichAdShow == 4) {
                    loadMopubBanner();
                }
            } else {
                returnedFromAd = false;
            }
        }
    }

    /**
     * Routes a full-page ad request to the network chosen by whichAdShow, matching the banner
     * branches in onResume. The AdMob and Unity branches open the next screen directly when no ad
     * is ready; the Facebook and MoPub branches leave the continuation to stateChangedFB and
     * stateChangedMOP.
     */
    private void callFullPage() {
        if (whichAdShow == 0 || whichAdShow == 2) {
            displayInterstitial();
        } else if (whichAdShow == 1 || whichAdShow == 5 || whichAdShow == 6 || whichAdShow == 7) {
            displayInterstitialFB();
        } else if (whichAdShow == 3) {
            loadAdViewUnityInter();
        } else if (whichAdShow == 4) {
            displayInterstitialMop();
        }
    }

    /**
     * Banner listener whose callbacks all do nothing; the banner loads and displays the same with
     * or without it.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    /**
     * Fallback when the Facebook banner fails: value 5 swaps in a 320x50 Unity banner and 6 and 7
     * a MoPub banner; for 7 a MoPub failure then tries Unity in mopubBannerListener, giving the
     * chain Facebook, MoPub, Unity. Other values keep the failed banner.
     */
    com.facebook.ads.AdListener fbBannerAdListener = new com.facebook.ads.AdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {
            if (whichAdShow == 5) {
                // The Unity fallback needs Unity initialised and location_based_redirection other
                // than "0" and "1", the same rule loadAdViewUnityBanner applies.
                if (UnityAds.isInitialized() && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("0")
                        && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
                    BannerView bannerView;
                    bannerView = new BannerView(VideoInfoActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
                    if (adsLayout.getParent() != null) {
                        adsLayout.removeAllViews();
                    }

                    adsLayout.addView(bannerView);
                    bannerView.load();
                }
            } else if (whichAdShow == 6 || whichAdShow == 7) {
                loadMopubBanner();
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
     * Closing the AdMob interstitial is where gated navigation resumes; a load failure does
     * nothing here, and displayInterstitial later finds the ad not loaded and opens the next
     * screen directly.
     */
    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdClosed() {
            openNewActivity();
        }
    };

    /**
     * True while a back press is being handled, so openNewActivity closes this screen after the ad
     * instead of opening another; every tap handler clears it, as does onDestroy.
     */
    private boolean isBackPressed = false;

    /**
     * Shows the preloaded AdMob interstitial only if it has finished loading; otherwise navigation
     * goes ahead at once so the tap still leads somewhere.
     */
    public void displayInterstitial() {
        if (fullPageAd != null && fullPageAd.interstitialAd != null && fullPageAd.interstitialAd.isLoaded()) {
            fullPageAd.interstitialAd.show();
        } else {
            openNewActivity();
        }
    }

    /**
     * Single exit point of the ad gate: the flags set by the handler that started it pick the
     * destination.
     */
    public void openNewActivity() {

        // Detaching the Unity listener here stops further Unity events from reaching this screen
        // once navigation has begun.
        if (UnityAds.isInitialized()) {
            UnityAds.removeListener(unityAdsListener);
        }

        // After a back-press ad the screen just closes.
        if(isBackPressed){
            finish();
        }else {

            returnedFromAd = false;
            // Search takes priority over isListClicked.
            if (isClickedSearch) {
                startActivity(new Intent(VideoInfoActivity.this, SearchActivity.class));
            } else {
                if (isListClicked == 0) {
                    // pro_resolution must be present, since equals is called on it. "0" opens the
                    // in-app player with videoId sent as movieURL and movieFrom "3"; any other
                    // value opens the web view with movieURL and blank metadata.
                    if (pro_resolution.equals("0")) {
                        Intent intent = new Intent(VideoInfoActivity.this, WebViewPlayer.class);
                        intent.putExtra("movieGenre", movieGenre);
                        intent.putExtra("itemID", itemId);
                        intent.putExtra("movieName", movieName);
                        intent.putExtra("pro_resolution", pro_resolution);
                        intent.putExtra("pro_type", movieType);

                        intent.putExtra("whichAdShow", whichAdShow);
                        intent.putExtra("am_banner", am_banner);
                        intent.putExtra("am_interstitial", am_interstitial);
                        intent.putExtra("fb_banner", fb_banner);
                        intent.putExtra("fb_interstitial", fb_interstitial);
                        intent.putExtra("search_bar", searchBar);
                        intent.putExtra("movieURL", videoId);
                        intent.putExtra("movieFrom", "3");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(VideoInfoActivity.this, WebViewActivity.class);
                        intent.putExtra("movieURL", movieURL);
                        intent.putExtra("itemID", "");
                        intent.putExtra("movieName", "");
                        intent.putExtra("search_bar", "");
                        intent.putExtra("pro_resolution", "");

                        intent.putExtra("whichAdShow", whichAdShow);
                        intent.putExtra("am_banner", am_banner);
                        intent.putExtra("am_interstitial", am_interstitial);
                        intent.putExtra("fb_banner", fb_banner);
                        intent.putExtra("fb_interstitial", fb_interstitial);
                        startActivity(intent);
                    }
                } else if (isListClicked == 1) {
                    // isListClicked 1 reads the tapped item from the related grid list and 2 from
                    // the recent strip; at the initial -1 nothing opens.
                    com.raldetro.tensporthd.livecricketmatches.utils.Utilities.passDataBySelectionFromNative(VideoInfoActivity.this, allCatList, clickedPosition, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial, searchBar, AllElementsActivity.video_results_from);
                } else if (isListClicked == 2) {
                    com.raldetro.tensporthd.livecricketmatches.utils.Utilities.passDataBySelectionFromNative(VideoInfoActivity.this, allCatListRecently, clickedPosition, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial, searchBar, AllElementsActivity.video_results_from);
                }
            }
        }
    }

    /**
     * Releases every ad view this screen may have created and detaches the Unity listener so the
     * SDK no longer calls into a destroyed screen; MoPub.onDestroy runs only if a MoPub banner was
     * made.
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
        if (mopubBannerView != null) {
            mopubBannerView.destroy();
            MoPub.onDestroy(VideoInfoActivity.this);
        }

        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
            mNativeBannerAd = null;
        }

        if (UnityAds.isInitialized()) {
            UnityAds.removeListener(unityAdsListener);
        }
        isBackPressed = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // The loading dialog is also dismissed on pause, so it does not stay tied to a window that
        // has gone to the background; the StartApp and MoPub SDKs then get their pause calls.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (startAppAd != null) {
            startAppAd.onPause();
        }
        if (mopubBannerView != null) {
            MoPub.onPause(VideoInfoActivity.this);
        }
        super.onPause();
    }

    // Facebook Full page
    public void displayInterstitialFB() {
        // returnedFromAd is set before loading so the resume after the ad skips reloading the
        // banner; navigation continues in stateChangedFB.
        returnedFromAd = true;
        FbAds.loadInterstitialAd();
    }

    // MOPUB Full page
    public void displayInterstitialMop() {
        // As with Facebook, returnedFromAd spares the banner reload, and navigation continues in
        // stateChangedMOP.
        returnedFromAd = true;
        MopAds.loadInterstitialAd();
    }

    // StartAPP Full Page
    public void displayInterstitialStartAppA() {

        // Hiding the StartApp ad sets returnedFromAd and opens the next screen; if the ad is not
        // displayed the next screen opens at once.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                returnedFromAd = true;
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
     * Added before a Unity interstitial or banner and removed in openNewActivity and onDestroy.
     */
    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(final String placementId) {

        }

        @Override
        public void onUnityAdsStart(final String placementId) {

        }

        @Override
        public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState result) {
            // Navigation is posted to the UI thread because it starts activities and changes
            // fields read there. Only the placement id "InterstitialVideo" continues, whatever the
            // finish state; any other placement is ignored.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (placementId) {
                        case "InterstitialVideo":
                            returnedFromAd = true;
                            openNewActivity();
                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {

        }
    };

    private void loadAdViewUnityBanner() {

        // Shows a 320x50 Unity banner only when location_based_redirection is neither "0" nor "1";
        // otherwise adsLayout keeps whatever it held.
        if (!AllElementsActivity.location_based_redirection.equalsIgnoreCase("0") && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
            UnityAds.addListener(unityAdsListener);

            BannerView bannerView = new BannerView(VideoInfoActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
            if (adsLayout.getParent() != null) {
                adsLayout.removeAllViews();
            }

            adsLayout.addView(bannerView);
            bannerView.load();
        }
    }

    private void loadMopubBanner() {
        // Destroys any earlier MoPub banner before making a new one with am_banner as its unit id;
        // failures go to mopubBannerListener.
        if (mopubBannerView != null) {
            mopubBannerView.destroy();
        }
        mopubBannerView = new MoPubView(this);
        mopubBannerView.setAdUnitId(am_banner);

        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }

        adsLayout.addView(mopubBannerView);
        mopubBannerView.setBannerAdListener(mopubBannerListener);
        mopubBannerView.loadAd();
    }

    MoPubView.BannerAdListener mopubBannerListener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(@NonNull MoPubView banner) {

        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // Only value 7 falls back further, to Unity under the same location rule; other values
            // leave the failed MoPub banner in place.
            if (whichAdShow ==7) {
                if (UnityAds.isInitialized() && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("0")
                        && !AllElementsActivity.location_based_redirection.equalsIgnoreCase("1")) {
                    BannerView bannerView;
                    bannerView = new BannerView(VideoInfoActivity.this, Constant.UniBannerAds, new UnityBannerSize(320, 50));
                    if (adsLayout.getParent() != null) {
                        adsLayout.removeAllViews();
                    }

                    adsLayout.addView(bannerView);
                    bannerView.load();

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

    @Nullable
    private NativeBannerAd mNativeBannerAd;
    private ViewGroup mNativeAdContainer;
    private int mAdBackgroundColor;
    private int mTitleColor;
    private int mLinkColor;
    private int mContentColor;
    private int mCtaBgColor;

    /**
     * Selects the 120-high Facebook native banner template that reloadAdContainer renders.
     */
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;

    /**
     * Sets the template colours, replaces any earlier native banner with a new one for
     * AllElementsActivity.fb_nativead, and renders it once it has loaded.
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
        mNativeBannerAd = new NativeBannerAd(VideoInfoActivity.this, AllElementsActivity.fb_nativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback for an ad that has since been replaced or destroyed is ignored, so
                // only the current banner is rendered.
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    return;
                }
                reloadAdContainer();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        mNativeBannerAd.setAdListener(nativeAdListener);
        mNativeBannerAd.loadAd();
    }


    /**
     * Renders the loaded native banner into mNativeAdContainer with the colours set in
     * loadAdViewFBNat, replacing the container's previous children; it returns early if no ad has
     * loaded.
     */
    private void reloadAdContainer() {
        if (mNativeBannerAd == null || !mNativeBannerAd.isAdLoaded()) {
            return;
        }

        mNativeAdContainer.removeAllViews();

        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(mAdBackgroundColor)
                .setTitleTextColor(mTitleColor)
                .setDescriptionTextColor(mContentColor)
                .setButtonBorderColor(mCtaBgColor)
                .setButtonTextColor(mLinkColor)
                .setButtonColor(mCtaBgColor);

        View adView = NativeBannerAdView.render(VideoInfoActivity.this, mNativeBannerAd, mViewType, viewAttributes);
        mNativeAdContainer.addView(adView, 0);

        // The container's own background is cleared so only the rendered template's background
        // shows.
        mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    public void stateChangedRelatedVideos(int clickedPos) {
        // Related-grid tap: clickedPos indexes allCatList, the same list given to the grid's
        // adapter.
        clickedPosition = clickedPos;
        isListClicked = 1;
        isClickedSearch = false;
        isBackPressed = false;
        String bundleID=allCatList.get(clickedPos).getRedirection_package();

        // An item without a redirection package goes through the usual ad gate and then opens; an
        // item with one opens its Play Store page through ACTION_VIEW with no ad.
        if(TextUtils.isEmpty(bundleID)){
            if (AllElementsActivity.isAdShownOnScreen == 1) {
                callFullPage();
            } else {
                if (isAdTappedOneInfo == 1) {
                    isAdTappedOneInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedOneInfo = 1;
                    openNewActivity();
                }
            }
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + bundleID));
            startActivity(intent);
        }



    }

    @Override
    public void stateChangedCategoryVideos(int clickedPos, int catID) {
        // Recent-strip tap: works like the related handler but indexes allCatListRecently and sets
        // isListClicked to 2; catID is not read.
        clickedPosition = clickedPos;
        isListClicked = 2;
        isClickedSearch = false;
        isBackPressed = false;
        String bundleID=allCatListRecently.get(clickedPos).getRedirection_package();

        if(TextUtils.isEmpty(bundleID)){
            if (AllElementsActivity.isAdShownOnScreen == 1) {
                callFullPage();
            } else {
                if (isAdTappedOneInfo == 1) {
                    isAdTappedOneInfo = 0;
                    callFullPage();
                } else {
                    isAdTappedOneInfo = 1;
                    openNewActivity();
                }
            }
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + bundleID));
            startActivity(intent);
        }
    }

    @Override
    public void stateChangedFB() {
        // FBListener, registered in onResume, calls this to resume navigation after the Facebook
        // full-page step.
        openNewActivity();
    }

    @Override
    public void stateChangedMOP() {
        // MOPListener, registered in onResume, calls this to resume navigation after the MoPub
        // full-page step.
        openNewActivity();
    }


    /**
     * Builds the related grid: the background step picks items from completeSeasonOneLive, and
     * onPostExecute, on the main thread, lays them out and reveals the section.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;

        @Override
        protected String doInBackground(String... params) {

            for (int i = 0; i < AllElementsActivity.completeSeasonOneLive.size(); i++) {


                String genre = AllElementsActivity.completeSeasonOneLive.get(i).getPro_genr();

                // Items with an empty genre are skipped; the comparison ignores case, so "Cricket"
                // matches "cricket".
                if (!TextUtils.isEmpty(genre)) {
                    if (genre.equalsIgnoreCase(movieGenre)) {
                        justForCount.add(AllElementsActivity.completeSeasonOneLive.get(i));
                    }
                }
            }

            // Shuffling before trimming gives a different choice of related items on each visit.
            Collections.shuffle(justForCount);

            // With 7 or more matches only the first six shuffled ones are kept (indices 0 to 5);
            // with 6 or fewer all are kept, so the grid holds at most six. For example 10 matches
            // give 6 and 4 matches give 4.
            if (justForCount.size() >= 7) {


                for (int i = 0; i <= 5; i++) {
                    allCatList.add(justForCount.get(i));
                }
            } else {
                allCatList.addAll(justForCount);
            }

            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // Three equal columns: every position spans one cell, so six items fill two rows.
            GridLayoutManager manager = new GridLayoutManager(VideoInfoActivity.this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            ReleatedVideosAdapter releatedVideosAdapter = new ReleatedVideosAdapter(VideoInfoActivity.this, allCatList);
            moreMoviesList.setLayoutManager(manager);
            moreMoviesList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
            moreMoviesList.setItemAnimator(new DefaultItemAnimator());
            moreMoviesList.setAdapter(releatedVideosAdapter);

            // Both tasks dismiss the shared dialog; the isShowing check lets the later one skip
            // it.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            relatedAppsLayout.setVisibility(View.VISIBLE);


        }

        @Override
        protected void onPreExecute() {
        }

    }

    /**
     * allCatListRecently is already filled in moreMovies, so the background step has no work and
     * everything happens in onPostExecute.
     */
    private class AsyncTaskRunnerRecently extends AsyncTask<String, String, String> {

        private String resp;

        @Override
        protected String doInBackground(String... params) {
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {

            // A single horizontal row scrolled left to right, not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoInfoActivity.this, LinearLayoutManager.HORIZONTAL, false);
            Cat_One_Adapter catOneAdapter= new Cat_One_Adapter(VideoInfoActivity.this, allCatListRecently);
            recentlyMoviesList.setLayoutManager(linearLayoutManager);
            recentlyMoviesList.setItemAnimator(new DefaultItemAnimator());
            recentlyMoviesList.setAdapter(catOneAdapter);

            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Revealed only after its adapter is set, so the section never shows empty of an
            // adapter.
            recentlyAddedLayout.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPreExecute() {
        }

    }

}
