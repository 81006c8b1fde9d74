/*
 * Shows the shared category list as a shuffled grid with a live search filter, and puts a
 * full-page ad in front of category taps and back presses. The ad network is chosen by
 * AllElementsActivity.whichAdShow: 0 and 2 use AdMob, 1 uses Facebook and 3 uses StartApp. Taps
 * arrive through MainScreenClickListener and the Facebook interstitial continuation arrives
 * through FBListener. Both are bound to this instance in onResume, which also loads the banner
 * ads. Each ad path ends in openNewActivity, which reads isBackPressed and selectedCategoryIndex
 * to either finish or open the chosen category, then collapses the search box.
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
import com.raldetro.tensporthd.livecricketmatches.adapters.AllGenreMoviesListItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.FBListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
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

public class AllGenreMoviesActivity extends AppCompatActivity implements MainScreenClickListener.CustomStateCategoryClickListener, FBListener.CustomStateFBListener {
    /**
     * Stays null when the category list is empty, so the search listener checks it before
     * filtering.
     */
    AllGenreMoviesListItemAdapter adapter;
    private SearchView searchView_Hit;
    private ImageView headerImage,searchImage;
    private LinearLayout adsLayout;
    private RelativeLayout notFoundLayOut;
    private ViewGroup mNativeAdContainer;
    private int mAdBackgroundColor;
    private int mTitleColor;
    private int mLinkColor;
    private int mContentColor;
    private int mCtaBgColor;
    @Nullable
    private NativeBannerAd mNativeBannerAd;
    private NativeBannerAdView.Type mViewType = NativeBannerAdView.Type.HEIGHT_120;

    /**
     * Position of the last tapped category in arrayListForeShow; it stays -1 until
     * stateChangedCategoryVideos sets it, and openNewActivity reads it after any interstitial.
     */
    int selectedCategoryIndex = -1;
    /**
     * Static shuffled copy of the category list; positions delivered by the tap callback index
     * into it.
     */
    public static ArrayList<Categories_Model> arrayListForeShow;
    /**
     * Holds 0 or 1. When per-tap ads are off it alternates, so every second plain category tap
     * shows a full-page ad; being static, the alternation carries across instances of this screen.
     */
    private static int isAdTappedCat=0;
    /**
     * True unless the network is StartApp (3). callFullPage and onBackPressed use it to choose
     * between the network-specific interstitial and the StartApp one, and onResume sets it false
     * again for network 3.
     */
    private boolean isAMInterstialLoaded = AllElementsActivity.whichAdShow != 3;
    private AdView adView;
    private StartAppAd startAppAd = new StartAppAd(this);
    private com.facebook.ads.AdView bannerAdViewFB;
    /**
     * Rebuilt on each loadAdViewG call; while it is null, displayInterstitial navigates straight
     * away.
     */
    private FullScreenAd fullPageAd = null;
    /**
     * Tells openNewActivity whether the pending ad followed a back press, which finishes, or a
     * category tap, which opens the category.
     */
    private boolean isBackPressed = false;

    /**
     * Shows the interstitial of the configured network; each path ends in openNewActivity, either
     * directly or from the ad's close callback.
     */
    private void callFullPage(){
        if (isAMInterstialLoaded) {
            switch (AllElementsActivity.whichAdShow) {
                case 0:
                case 2:
                    displayInterstitial();
                    break;
                case 1:
                    displayInterstitialFB();
                    break;
            }
        }
        else {
            displayInterstitialStartApp();
        }
    }

    /**
     * Collapses the search box back to the header image and does nothing if it is already hidden.
     * setQuery with false clears the text without submitting, and the text change still refilters
     * through searchQueryListener.
     */
    private void clearSearchView(){
        String searchStr = searchView_Hit.getQuery().toString();
        if (searchView_Hit.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(searchStr))
                searchView_Hit.setQuery("",false);
            searchView_Hit.setVisibility(View.GONE);
            headerImage.setVisibility(View.VISIBLE);
            searchView_Hit.clearFocus();
        }
    }

    /**
     * Converts density-independent pixels to whole pixels; for example, 8dp at density 2.0 gives
     * 16px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Pads grid cells so the columns share equal spacing. With includeEdge the outer edges get the
     * full spacing and the first row gets a top gap; without it only the gaps between cells are
     * padded.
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
            // Worked case with spanCount 2, spacing 16 and includeEdge: column 0 gets left 16 and
            // right 8, and column 1 gets left 8 and right 16. Each cell is offset 24 in total and
            // the gap between the two is 16. Integer division rounds down when spacing does not
            // divide evenly.
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top padding; later rows rely on the bottom padding of
                // the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Without edges the first row has no top gap, and every later row is separated
                // from the one above by one spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Replaces any previous Facebook banner with a fresh one in adsLayout; for network 2 its error
     * callback falls through to a StartApp banner.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsLayout.getParent() != null)
            adsLayout.removeAllViews();

        bannerAdViewFB = new com.facebook.ads.AdView(AllGenreMoviesActivity.this, AllElementsActivity.fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(fbBannerAdListener);
        bannerAdViewFB.loadAd();
    }

    /**
     * Requests a Facebook native banner with fixed colors; reloadAdContainer draws it only once
     * onAdLoaded confirms it.
     */
    private void loadAdViewFBNat(){

        //Customize these values to set your attribute colors.
        mAdBackgroundColor = Color.WHITE;
        mTitleColor = 0xff4e5665;
        mLinkColor = Color.WHITE;
        mContentColor = 0xff90949c;
        mCtaBgColor = 0xff4080ff;
        // Destroys the earlier request so that onResume can call this repeatedly.
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        mNativeBannerAd = new NativeBannerAd(this, AllElementsActivity.fb_nativead);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (mNativeBannerAd == null || mNativeBannerAd != ad) {
                    return;
                }
                reloadAdContainer();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Initiate a request to load an ad.
        mNativeBannerAd.loadAd();
    }

    /**
     * Loads an AdMob banner and an AdMob interstitial together and bumps the shared request
     * counters once per call. For network 2 a banner failure falls back to a Facebook banner, and
     * a failure of that falls back to StartApp.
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
        if (AllElementsActivity.whichAdShow==2)
            adView.setAdListener(adListenerBannerADMob);
        adView.loadAd(adRequest);
        // A new interstitial is built on each resume; its close callback navigates, which is how
        // displayInterstitial's show path continues.
        fullPageAd = new FullScreenAd(this,AllElementsActivity.am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();
    }

    /**
     * StartApp banner with no listener attached, so nothing follows it in the fallback chain.
     */
    private void loadAdViewStartApp() {
        Banner startAppBanner = new Banner(AllGenreMoviesActivity.this);
        adsLayout.removeAllViews();
        adsLayout.addView(startAppBanner);
    }

    /**
     * Swaps the header image for the search box, then expands and focuses it so typing can start
     * immediately.
     */
    ImageView.OnClickListener openSearch = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            headerImage.setVisibility(View.GONE);
            searchView_Hit.setVisibility(View.VISIBLE);
            searchView_Hit.setFocusable(true);
            searchView_Hit.setIconified(false);
            searchView_Hit.requestFocusFromTouch();
        }
    };

    /**
     * Filters on each keystroke through the adapter; a submit is consumed and does nothing else.
     */
    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true keeps SearchView from performing its default submit action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (adapter != null) {
                adapter.filter(newText);
            }
            return false;
        }
    };

    /**
     * Called through FBListener, which this activity registers with in onResume; it continues to
     * openNewActivity after the Facebook interstitial path.
     */
    @Override
    public void stateChangedFB(){
        openNewActivity();
    }

    /**
     * When back-press ads are enabled, the static Utilities.overAllCount counts back presses
     * across screens. For example, with adsShowenBackCount at 2, counts 0 and 1 just increment and
     * finish. At 2 the counter resets to 0 and an interstitial is shown; its completion finishes
     * through openNewActivity because isBackPressed is true. With back-press ads disabled, the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // Set first so that every ad path ending in openNewActivity finishes instead of opening a
        // category.
        isBackPressed = true;
        if(AllElementsActivity.isAdShownOnActivityBack==1){
            if(AllElementsActivity.adsShowenBackCount <= Utilities.overAllCount ){
                Utilities.overAllCount = 0;
                if(isAMInterstialLoaded){
                    switch (AllElementsActivity.whichAdShow) {
                        case 0:
                        case 2:
                            displayInterstitial();
                            break;
                        case 1:
                            displayInterstitialFB();
                            break;
                    }
                }
                else{
                    displayInterstitialStartApp();
                }
            }
            else {
                Utilities.overAllCount++;
                finish();
            }
        }
        else
            super.onBackPressed();
    }

    /**
     * Shows the AdMob interstitial when it is loaded, and otherwise navigates at once so the tap
     * or back press is never lost. After a show, adListenerInterstialADMob.onAdClosed does the
     * navigation.
     */
    public void displayInterstitial() {
        if (fullPageAd!=null) {
            if (fullPageAd.interstitialAd != null) {
                if (fullPageAd.interstitialAd.isLoaded()) {
                    fullPageAd.interstitialAd.show();
                } else {
                    openNewActivity();
                }
            }
            else{
                openNewActivity();
            }
        }
        else{
            openNewActivity();
        }
    }

    /**
     * Only starts the Facebook interstitial and does not navigate itself; openNewActivity is
     * reached through stateChangedFB.
     */
    public void displayInterstitialFB() {
        FbAds.loadInterstitialAd();
    }


    /**
     * Set when a StartApp ad is dismissed, so the next onResume skips reloading banners once and
     * then resets it.
     */
    boolean startAppAdShown = false;
    public void displayInterstitialStartApp() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                startAppAdShown = true;
                openNewActivity();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            // Even when StartApp shows nothing, the user still moves on.
            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                openNewActivity();
            }
        });
    }

    /**
     * Common end point of every ad path. After a back press it finishes; otherwise it opens the
     * tapped category, then collapses the search box. When random_categories is "0", the selection
     * and ad settings go to Utilities.passDataBySelection; any other value opens
     * GenreVideosActivity with the category's genre.
     */
    private void openNewActivity() {
        if (isBackPressed) {
            finish();
        } else {
            if(AllElementsActivity.random_categories.equals("0")){
                Utilities.passDataBySelection(this,arrayListForeShow,selectedCategoryIndex,AllElementsActivity.whichAdShow,AllElementsActivity.am_banner,AllElementsActivity.am_interstitial,
                        AllElementsActivity.fb_banner,AllElementsActivity.fb_interstitial,AllElementsActivity.search_bar,AllElementsActivity.video_results_from);
            }
            else {
                Intent intent = new Intent(this, GenreVideosActivity.class);
                // Relies on selectedCategoryIndex having been set to a valid position by the tap
                // that led here.
                intent.putExtra("genreMovie",arrayListForeShow.get(selectedCategoryIndex).getPro_genr());
                startActivity(intent);
            }
        }
        clearSearchView();
    }

    /**
     * Binds the views, builds the grid from a shuffled copy of the categories and wires up the
     * search controls; ads are loaded later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_videos_activity);
        notFoundLayOut = findViewById(R.id.notFoundLayOut);
        adsLayout = findViewById(R.id.adsLayout);
        mNativeAdContainer = findViewById(R.id.templateContainer);
        TextView headerText = findViewById(R.id.textViewFeatureHeading);
        headerText.setText("Genre:");
        // Every active category of the config; the not-found branch is taken when there is none.
        arrayListForeShow = new ArrayList<>(AllElementsActivity.completeDataList);
        RecyclerView lv;
        lv = findViewById(R.id.trendingList);
        if (arrayListForeShow.size() > 0) {
            Collections.shuffle(arrayListForeShow);
            notFoundLayOut.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            // The column count comes from cat_per_rows: empty or 0 gives 2, 1 gives 3, and any
            // other number is used as is, so 4 gives four columns.
            int column_size = 2;
            if (!TextUtils.isEmpty(AllElementsActivity.cat_per_rows)) {
                column_size = Integer.parseInt(AllElementsActivity.cat_per_rows);
                column_size  = (column_size==0)?2:(column_size==1)?3:column_size;
            }
            adapter = new AllGenreMoviesListItemAdapter(AllGenreMoviesActivity.this, arrayListForeShow);
            GridLayoutManager layoutManager = new GridLayoutManager(this, column_size);
            lv.setLayoutManager(layoutManager);
            // With one span and zero spacing, every offset this decoration sets is 0.
            lv.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
            lv.setItemAnimator(new DefaultItemAnimator());
            lv.setAdapter(adapter);
        } else {
            notFoundLayOut.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        searchImage=findViewById(R.id.shareApppImage);
        // The search icon is only made visible when search_bar is "1"; otherwise its layout
        // visibility stays.
        if (AllElementsActivity.search_bar.equals("1")) {
            searchImage.setVisibility(View.VISIBLE);
        }
        searchView_Hit=findViewById(R.id.searchView_Hit);
        searchView_Hit.setOnQueryTextListener(searchQueryListener);
        headerImage=findViewById(R.id.headerImage);
        searchImage.setOnClickListener(openSearch);

        // Overrides the SearchView close button. A tap with text present only clears the text, and
        // a tap on an empty box collapses it back to the header image.
        ImageView closeButton = searchView_Hit.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchStr = searchView_Hit.getQuery().toString();
                if (TextUtils.isEmpty(searchStr)) {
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
     * Releases every ad view this screen may have created before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView!=null)
            adView.destroy();
        if(bannerAdViewFB!=null){
            bannerAdViewFB.destroy();
            bannerAdViewFB=null;
        }
        if(mNativeBannerAd!=null) {
            mNativeBannerAd.destroy();
            mNativeBannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the StartApp ad object.
        if(startAppAd!=null)
            startAppAd.onPause();
    }

    /**
     * Rebinds both listener singletons to this instance each time it comes forward, then loads
     * banners for the configured network when online. Network 1 tries the native banner whenever
     * its id is set, and adds the classic banner only when bottom_banner_show is not "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        MainScreenClickListener.getInstance().setListener(this);
        FBListener.getInstance().setListener(this);
        if (Utilities.isNetworkAvailable(this)) {
            // Skips one reload right after returning from a dismissed StartApp ad.
            if (!startAppAdShown) {
                switch (AllElementsActivity.whichAdShow) {
                    case 0:
                    case 2:
                        loadAdViewG();
                        break;
                    case 1:
                        if(AllElementsActivity.bottom_banner_show.equalsIgnoreCase("1")){
                            if(!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                                loadAdViewFBNat();
                            }
                        }
                        else{
                            if(!TextUtils.isEmpty(AllElementsActivity.fb_nativead)) {
                                loadAdViewFBNat();
                            }
                            loadAdViewFB();
                        }
                        break;
                    case 3:
                        isAMInterstialLoaded = false;
                        loadAdViewStartApp();
                        break;
                }
            } else startAppAdShown = false;
        }
    }

    /**
     * Tap callback from MainScreenClickListener. A category with a redirection package opens its
     * store page with no ad. Otherwise, with per-tap ads on, every tap shows a full-page ad; with
     * them off, taps alternate between direct navigation and an ad via isAdTappedCat.
     */
    @Override
    public void stateChangedCategoryVideos(int position, int whichCat) {
        selectedCategoryIndex = position;
        isBackPressed = false;
        clickedItem=1;
        String packageId = arrayListForeShow.get(position).getRedirection_package();
        if(TextUtils.isEmpty(packageId)){
            if(AllElementsActivity.isAdShownOnScreen==1){
                callFullPage();
            }
            else{
                if(isAdTappedCat==1){
                    isAdTappedCat=0;
                    callFullPage();
                }
                else{
                    isAdTappedCat=1;
                    openNewActivity();
                }
            }
        }
        else{
            // Opens the package's Play Store details page with an implicit view intent, and this
            // screen stays where it is.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageId));
            startActivity(viewIntent);
        }
    }

    /**
     * Attached only for network 2; a banner load failure is counted and replaced by a Facebook
     * banner.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Constant.bAdsNotShown++;
            loadAdViewFB();
        }

        @Override
        public void onAdClosed() {

        }
    };

    /**
     * Counts interstitial load failures; closing a shown interstitial continues to
     * openNewActivity.
     */
    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Constant.iAdsNotShown++;
        }

        @Override
        public void onAdClosed() {
            openNewActivity();
        }
    };

    /**
     * For network 2, a Facebook banner error is the last step of the fallback chain and puts up a
     * StartApp banner.
     */
    com.facebook.ads.AdListener fbBannerAdListener = new com.facebook.ads.AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            if (AllElementsActivity.whichAdShow==2)
                loadAdViewStartApp();
        }
        @Override
        public void onLoggingImpression(Ad ad) {
        }
        @Override
        public void onAdClicked(Ad ad) {
        }
        @Override
        public void onAdLoaded(Ad ad) {
        }
    };

    /**
     * Draws the loaded native banner into the template container, replacing any earlier one, using
     * the colors set in loadAdViewFBNat; it does nothing if the ad is gone or not loaded.
     */
    private void reloadAdContainer() {
        if (mNativeBannerAd != null && mNativeBannerAd.isAdLoaded()) {
            // Clear previous ad.
            mNativeAdContainer.removeAllViews();

            // Create native UI using the ad metadata.
            NativeAdViewAttributes attributes =
                    new NativeAdViewAttributes()
                            .setBackgroundColor(mAdBackgroundColor)
                            .setTitleTextColor(mTitleColor)
                            .setDescriptionTextColor(mContentColor)
                            .setButtonBorderColor(mCtaBgColor)
                            .setButtonTextColor(mLinkColor)
                            .setButtonColor(mCtaBgColor);

            // Render native ad view
            View adView = NativeBannerAdView.render(this, mNativeBannerAd, mViewType, attributes);

            // Add the ad into the ad container
            mNativeAdContainer.addView(adView, 0);
            // Makes the container background transparent once an ad occupies it.
            mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private int clickedItem=-1;
}
