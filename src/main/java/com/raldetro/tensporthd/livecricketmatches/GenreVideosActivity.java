/*
 * Lists the entries of AllElementsActivity.completeDataList whose genre matches the "genreMovie"
 * extra in a shuffled grid with a search filter, and wraps navigation from those entries in
 * full-screen ads. Taps arrive through the stateChanged callbacks after onResume registers this
 * activity with three listener singletons. Each tap records selectedIndex and clickedItem, then
 * either opens the target directly or shows an interstitial whose close or failure callback calls
 * openNewActivity. Back presses reuse that path with isBackPressed set, so openNewActivity
 * finishes instead. AllElementsActivity.whichAdShow picks the network: 0 and 2 use AdMob, 1 uses
 * Facebook and 3 uses StartApp, and banners fall back from AdMob to Facebook to StartApp only for
 * 2.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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
import com.raldetro.tensporthd.livecricketmatches.adapters.AllGenreItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements the three listener interfaces so the singletons registered in onResume can route
 * category taps, video taps and Facebook ad completion to this activity.
 */
@SuppressWarnings("ALL")
public class GenreVideosActivity extends AppCompatActivity implements ViewAllCatClickListener.CustomStateViewAllCatClickListener,
        MainScreenClickListener.CustomStateCategoryClickListener, FBListener.CustomStateFBListener {

    /**
     * Public and static, and rebuilt on each onCreate from the genre filter and then shuffled;
     * selectedIndex is an index into this shuffled order, and openNewActivity and the Utilities
     * hand-off read it from here.
     */
    public static ArrayList<Categories_Model> arrayListForeShow;
    /**
     * Static, so the alternation between a direct open and an interstitial carries across
     * instances of this activity: 0 means the next tap opens directly, 1 means the next tap shows
     * an ad.
     */
    private static int isAdTappedCat = 0;
    private AdView adView;
    private com.facebook.ads.AdView bannerAdViewFB;
    private LinearLayout adsLayout;
    private RelativeLayout notFoundLayOut;
    private ImageView searchImage;
    private ImageView headerImage;
    private SearchView searchView_Hit;
    AllGenreItemAdapter adapter;
    /**
     * Position in arrayListForeShow of the last tapped entry; stays -1 until a tap.
     */
    int selectedIndex = -1;
    /**
     * Set when a StartApp interstitial is hidden, so that the next onResume skips reloading
     * banners once and then clears it.
     */
    boolean returningFromAd = false;
    /**
     * Evaluated when the activity is constructed; false sends callFullPage and onBackPressed to
     * StartApp, and onResume also sets it false when whichAdShow is 3.
     */
    private boolean isAMInterstialLoaded = AllElementsActivity.whichAdShow != 3;
    //Start-App-Ad
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Created only in loadAdViewG; while it is null, displayInterstitial skips the ad and opens
     * the target at once.
     */
    private FullScreenAd fullPageAd = null;
    //FB-Native
    @Nullable
    private NativeBannerAd mNativeBannerAd;
    /**
     * Colours for the rendered native banner, assigned in loadAdViewFBNat and read in
     * reloadAdContainer.
     */
    private int mAdBackgroundColor;
    private int mTitleColor;
    private int mLinkColor;
    private int mContentColor;
    private int mCtaBgColor;
    /**
     * Holder for the rendered native banner; reloadAdContainer clears it before inserting a fresh
     * view.
     */
    private ViewGroup mNativeAdContainer;
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;
    /**
     * True only when the genre filter found entries; onResume loads no ads otherwise.
     */
    private boolean isCategoriesAdded = false;

    public AdListener adListenerBannerADMob = new AdListener() {

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Counts the failure, then replaces the banner with a Facebook one.
            Constant.bAdsNotShown++;
            loadAdViewFB();
        }

        @Override
        public void onAdClosed() {
            //Do-Nothing-on-Close
        }
    };
    public AdListener adListenerInterstialADMob = new AdListener() {

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Only counts the failure; displayInterstitial later sees isLoaded false and opens the
            // target without an ad.
            Constant.iAdsNotShown++;
        }

        @Override
        public void onAdClosed() {

            // Dismissing the AdMob interstitial continues the navigation that the tap or back
            // press started.
            openNewActivity();
        }
    };
    com.facebook.ads.AdListener fbAdListener = new com.facebook.ads.AdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {
            // Completes the AdMob, Facebook, StartApp fallback chain for whichAdShow 2; for other
            // values a Facebook banner error is ignored.
            if (AllElementsActivity.whichAdShow == 2) {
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
     * Picks the interstitial network for a tap. The Facebook branch only starts
     * FbAds.loadInterstitialAd, so in that case navigation continues only through stateChangedFB.
     */
    private void callFullPage() {
        if (isAMInterstialLoaded) {
            if (AllElementsActivity.whichAdShow == 0 || AllElementsActivity.whichAdShow == 2) {
                displayInterstitial();
            } else if (AllElementsActivity.whichAdShow == 1) {
                displayInterstitialFB();
            }
        } else {
            displayInterstitialStartApp();
        }
    }

    /**
     * Filters the grid as the user types; submit is consumed, so pressing Enter does nothing more.
     */
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }


        @Override
        public boolean onQueryTextChange(String query) {
            // adapter stays null when the genre had no entries, so typing then does nothing.
            if (adapter != null) {
                adapter.filter(query);
            }

            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // isBackPressed makes the later openNewActivity finish the activity instead of opening a
        // selection.
        isBackPressed = true;
        if (AllElementsActivity.isAdShownOnActivityBack == 1) {
            // Utilities.overAllCount counts back presses that skipped the ad. With
            // adsShowenBackCount 2, the counter goes from 0 to 1 and from 1 to 2 with plain
            // finishes, and the third press sees 2 <= 2, resets it to 0 and shows an interstitial.
            if (AllElementsActivity.adsShowenBackCount <= Utilities.overAllCount) {
                Utilities.overAllCount = 0;
                if (isAMInterstialLoaded) {
                    if (AllElementsActivity.whichAdShow == 0 || AllElementsActivity.whichAdShow == 2) {
                        displayInterstitial();
                    } else if (AllElementsActivity.whichAdShow == 1) {
                        displayInterstitialFB();
                    }
                } else {
                    displayInterstitialStartApp();
                }
            } else {
                Utilities.overAllCount = Utilities.overAllCount + 1;
                finish();
            }
        } else {
            // With back ads turned off, the default back handling runs and no ad state is touched.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_videos_activity);
        mNativeAdContainer = findViewById(R.id.templateContainer);
        isCategoriesAdded = false;
        Intent intent = getIntent();

        notFoundLayOut = (RelativeLayout) findViewById(R.id.notFoundLayOut);
        adsLayout = (LinearLayout) findViewById(R.id.adsLayout);

        // Genre name from the launching intent; used for the heading, the filter and the adapter.
        String selectedGenre = intent.getStringExtra("genreMovie");

        TextView fetureTextView = (TextView) findViewById(R.id.textViewFeatureHeading);
        fetureTextView.setText(selectedGenre + ":");

        //Initializing
        arrayListForeShow = new ArrayList<Categories_Model>();
        arrayListForeShow.clear();

        if (AllElementsActivity.completeDataList != null) {

            // Keeps entries with a non-empty pro_type other than "3" and a non-empty genre equal
            // to the selected one, ignoring case. For example, with genre "Sports" an entry
            // "sports" is kept, but one with pro_type "3" or an empty pro_type is skipped.
            for (int i = 0; i < AllElementsActivity.completeDataList.size(); i++) {

                String proType = AllElementsActivity.completeDataList.get(i).getPro_type();
                if (!TextUtils.isEmpty(proType)) {

                    String strGenre = AllElementsActivity.completeDataList.get(i).getPro_pre_genr();

                    if (!TextUtils.isEmpty(strGenre) && !proType.equals("3")) {
                        if (strGenre.equalsIgnoreCase(selectedGenre)) {
                            arrayListForeShow.add(AllElementsActivity.completeDataList.get(i));
                        }
                    }
                }
            }
        }

        final RecyclerView trendingVideosList = (RecyclerView) findViewById(R.id.trendingList);
        // Shuffling happens before the adapter is built, so the adapter is given the same shuffled
        // list that selectedIndex later indexes.
        if (arrayListForeShow.size() > 0) {

            //For Rnadomizing the categories
            Collections.shuffle(arrayListForeShow);

            isCategoriesAdded = true;
            notFoundLayOut.setVisibility(View.GONE);
            trendingVideosList.setVisibility(View.VISIBLE);
            int spanCount = 2;
            // cat_per_rows maps "0" to 2 columns and "1" to 3; any other number is used as is, and
            // an empty value keeps 2. A non-numeric value makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(AllElementsActivity.cat_per_rows)) {
                spanCount = Integer.parseInt(AllElementsActivity.cat_per_rows);
                if (spanCount == 0) {
                    spanCount = 2;
                } else if (spanCount == 1) {
                    spanCount = 3;
                }
            }

            adapter = new AllGenreItemAdapter(this, arrayListForeShow, selectedGenre);
            trendingVideosList.setLayoutManager(new GridLayoutManager(this, spanCount));
            // With span 1 and 0 dp, the decoration yields zero offsets, so items sit edge to edge.
            trendingVideosList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
            trendingVideosList.setItemAnimator(new DefaultItemAnimator());
            trendingVideosList.setAdapter(adapter);

        } else {
            // The empty state hides the grid and leaves adapter null; onResume then skips ads.
            isCategoriesAdded = false;
            notFoundLayOut.setVisibility(View.VISIBLE);
            trendingVideosList.setVisibility(View.GONE);
        }

        searchImage = (ImageView) findViewById(R.id.shareApppImage);
        // The search icon stays hidden unless search_bar is "1", but its click handler below is
        // attached regardless.
        if (AllElementsActivity.search_bar.equals("1")) {
            searchImage.setVisibility(View.VISIBLE);
        }
        searchView_Hit = (SearchView) findViewById(R.id.searchView_Hit);
        searchView_Hit.setOnQueryTextListener(searchQueryListener);

        headerImage = (ImageView) findViewById(R.id.headerImage);

        // Swaps the header for the search field and opens it for input.
        searchImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                headerImage.setVisibility(View.GONE);
                searchView_Hit.setVisibility(View.VISIBLE);
                searchView_Hit.setFocusable(true);
                searchView_Hit.setIconified(false);
                searchView_Hit.requestFocusFromTouch();
            }
        });

        ImageView closeButton = (ImageView) searchView_Hit.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while text is present only clears the query, which refilters the grid
                // with an empty string; a press on an empty field hides the search and restores
                // the header.
                if (TextUtils.isEmpty(searchView_Hit.getQuery().toString())) {
                    headerImage.setVisibility(View.VISIBLE);
                    searchView_Hit.setVisibility(View.GONE);
                    searchView_Hit.clearFocus();
                } else {
                    searchView_Hit.setQuery("", false);
                }
            }
        });
    }

    /**
     * Called after every navigation so that returning shows the unfiltered header state; does
     * nothing when the search field is already hidden.
     */
    private void clearSearchView() {
        String searchtext = searchView_Hit.getQuery().toString();
        if (searchView_Hit.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(searchtext)) {
                // Emptied before hiding so that the adapter filter is reset through
                // onQueryTextChange.
                searchView_Hit.setQuery("", false);
            }
            searchView_Hit.setVisibility(View.GONE);
            headerImage.setVisibility(View.VISIBLE);
            searchView_Hit.clearFocus();
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // For example, 8 dp on a density of 2.0 gives 16 px; the only call here passes 0, giving
        // 0.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onDestroy() {
        // Releases each ad object created by the loaders; the Facebook references are nulled as
        // well.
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

    /**
     * Replaces whatever sits in adsLayout with a new 50 dp Facebook banner; its errors go to
     * fbAdListener.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        // Old banners are removed only while adsLayout is attached to a parent.
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        bannerAdViewFB = new com.facebook.ads.AdView(this, AllElementsActivity.fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(fbAdListener);
        bannerAdViewFB.loadAd();
    }

    /**
     * Resets the colours and destroys the previous native ad on each call before requesting a
     * replacement.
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
        mNativeBannerAd = new NativeBannerAd(this, AllElementsActivity.fb_nativead);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (mNativeBannerAd != null) {
                    // The identity check drops a late callback from an ad that a newer load has
                    // already replaced.
                    if (mNativeBannerAd == ad) {
                        reloadAdContainer();
                    }
                }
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

    /**
     * Each call counts one banner request and one interstitial request, builds a fresh smart
     * banner in adsLayout, and preloads a new interstitial whose close and failure go to
     * adListenerInterstialADMob. Runs on every resume except the first one after a StartApp ad.
     */
    private void loadAdViewG() {
        Constant.BRequest++;
        Constant.IRequest++;
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(AllElementsActivity.am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only whichAdShow 2 counts a failed banner and falls back to Facebook. For whichAdShow 0
        // no listener is attached to the banner.
        if (AllElementsActivity.whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }
        this.adView.loadAd(adRequest);
        fullPageAd = new FullScreenAd(GenreVideosActivity.this, AllElementsActivity.am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    /**
     * Shows a StartApp banner in place of any earlier banner; used for whichAdShow 3 and as the
     * last fallback for 2.
     */
    private void loadAdViewStartApp() {
        Banner startAppBanner = new Banner(this);
        adsLayout.removeAllViews();
        adsLayout.addView(startAppBanner);
    }

    /**
     * Single exit for every tap and back press, called directly or from ad callbacks.
     * isBackPressed takes precedence over clickedItem; with clickedItem -1, only the search is
     * cleared.
     */
    private void openNewActivity() {
        if (isBackPressed) {
            finish();
        } else {
            // clickedItem 0 comes from stateChangedCatVideos. An entry with a redirection package
            // opens that app's Play Store details page; otherwise Utilities hands off the entry,
            // using the native variant unless random_categories is "0".
            if (clickedItem == 0) {
                String strPackageName = arrayListForeShow.get(selectedIndex).getRedirection_package();
                if (TextUtils.isEmpty(strPackageName)) {
                    if (AllElementsActivity.random_categories.equals("0")) {
                        Utilities.passDataBySelection(GenreVideosActivity.this, arrayListForeShow, selectedIndex, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner,
                                AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar, AllElementsActivity.video_results_from);
                    } else {
                        Utilities.passDataBySelectionFromNative(GenreVideosActivity.this, arrayListForeShow, selectedIndex, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner,
                                AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar, AllElementsActivity.video_results_from);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + strPackageName));
                    startActivity(intent);
                }

            } else if (clickedItem == 1) {
                // clickedItem 1 comes from stateChangedCategoryVideos and plays the entry's
                // featured playlist code in VideoViewActivity, forwarding the ad settings to that
                // screen.
                Intent intent = new Intent(GenreVideosActivity.this, VideoViewActivity.class);
                intent.putExtra("APPYTKEY", AllElementsActivity.yt_key);
                intent.putExtra("videoId", arrayListForeShow.get(selectedIndex).getFeatured_playlist_code());
                intent.putExtra("am_interstitial", AllElementsActivity.am_interstitial);
                intent.putExtra("fb_interstitial", AllElementsActivity.fb_interstitial);
                intent.putExtra("whichAdShow", AllElementsActivity.whichAdShow);
                intent.putExtra("is_video_screen_ad", AllElementsActivity.is_video_screen_ad);
                intent.putExtra("isAdShownOnActivityBack", AllElementsActivity.isAdShownOnActivityBack);
                startActivity(intent);
            }
        }
        // Runs even when the activity is finishing.
        clearSearchView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (startAppAd != null) {
            // Forwards the pause to the StartApp SDK.
            startAppAd.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so callbacks from the three listener singletons go to the
        // activity now in front.
        MainScreenClickListener.getInstance().setListener(this);
        ViewAllCatClickListener.getInstance().setListener(this);
        FBListener.getInstance().setListener(this);

        // Ads load only when a network is available and the grid is not empty.
        if (Utilities.isNetworkAvailable(GenreVideosActivity.this) && isCategoriesAdded) {
            if (!returningFromAd) {
                if (AllElementsActivity.whichAdShow == 0 || AllElementsActivity.whichAdShow == 2) {
                    loadAdViewG();
                } else if (AllElementsActivity.whichAdShow == 1) {
                    // With bottom_banner_show "1", only the native banner is loaded; otherwise a
                    // standard Facebook banner is loaded too. The native banner in either case
                    // needs a non-empty fb_nativead id.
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
                } else if (AllElementsActivity.whichAdShow == 3) {
                    // Forces callFullPage and onBackPressed onto the StartApp interstitial.
                    isAMInterstialLoaded = false;
                    loadAdViewStartApp();
                }
            } else {
                // Skips one reload after a StartApp interstitial closes, so the existing banners
                // stay.
                returningFromAd = false;
            }
        }
    }

    @Override
    public void stateChangedCatVideos(int selectVideoIndex) {
        selectedIndex = selectVideoIndex;
        isBackPressed = false;
        clickedItem = 0;
        // With isAdShownOnScreen 1, every tap goes through an interstitial. Otherwise taps
        // alternate through isAdTappedCat: the first opens directly, the second shows an ad, the
        // third opens directly, and so on.
        if (AllElementsActivity.isAdShownOnScreen == 1)// ad shown on every tap
        {
            callFullPage();
        } else {
            if (isAdTappedCat == 1) {
                isAdTappedCat = 0;
                callFullPage();
            } else {
                isAdTappedCat = 1;
                openNewActivity();
            }
        }
    }

    @Override
    public void stateChangedCategoryVideos(int positionCat, int whichCat) {
        selectedIndex = positionCat;
        isBackPressed = false;
        // Same gating as stateChangedCatVideos, but clickedItem 1 makes openNewActivity start the
        // video screen.
        clickedItem = 1;
        if (AllElementsActivity.isAdShownOnScreen == 1)// ad shown on every tap
        {
            callFullPage();
        } else {
            if (isAdTappedCat == 1) {
                isAdTappedCat = 0;
                callFullPage();
            } else {
                isAdTappedCat = 1;
                openNewActivity();
            }
        }
    }

    @Override
    public void stateChangedFB() {
        // Continues navigation with the stored selectedIndex, clickedItem and isBackPressed once
        // FBListener reports the Facebook interstitial flow.
        openNewActivity();
    }

    /* ************************************************** AM-Fullpage-Ad *********************************************************************** */
    public void displayInterstitial() {
        // Opens the target directly when no AdMob interstitial was created or it has not finished
        // loading, so a tap never waits for an ad.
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

    /* ************************************************** FB-fullPage-Ads *********************************************************************** */
    public void displayInterstitialFB() {

        // Only starts the Facebook interstitial; this method does not navigate by itself.
        FbAds.loadInterstitialAd();
    }

    //************************************************ Start-App-Ad **************************************************************************//
    public void displayInterstitialStartApp() {
        // Both outcomes that end the ad continue navigation; only adHidden sets returningFromAd,
        // because a displayed ad covered this activity.
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
                openNewActivity();
            }

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
                returningFromAd = true;
                openNewActivity();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad arg0) {
            }
        });
    }

    private boolean isBackPressed = false;

    private int clickedItem = -1;

    /**
     * Splits the spacing across columns so each column keeps equal width. With 3 columns, 30 px
     * and edges, column 0 gets 30 left and 10 right, column 1 gets 20 and 20, and column 2 gets 10
     * and 30, so each gap between items totals 30.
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
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // each gap between rows equals one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get 0. With 3 columns and 30 px, column 0 gets 0
                // and 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
/* ********************************************************FB-Native-Ad******************************************/

    private void reloadAdContainer() {

        // Renders only when the current native ad has loaded, and removes previous native views
        // first.
        if (this.mNativeBannerAd != null && this.mNativeBannerAd.isAdLoaded()) {
            mNativeAdContainer.removeAllViews();

            NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                    .setBackgroundColor(mAdBackgroundColor)
                    .setTitleTextColor(mTitleColor)
                    .setDescriptionTextColor(mContentColor)
                    .setButtonBorderColor(mCtaBgColor)
                    .setButtonTextColor(mLinkColor)
                    .setButtonColor(mCtaBgColor);
            View adView = NativeBannerAdView.render(this, this.mNativeBannerAd, this.mViewType, attributes);

            // Inserted at index 0, ahead of any other children, and the container's own background
            // is cleared.
            mNativeAdContainer.addView(adView, 0);
            mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
