/*
 * Shows the user's saved favourite categories in a grid read from the local database, opens a
 * category's videos on tap, and removes an entry from both database and grid when it is
 * unfavourited. Taps arrive through the ViewAllCatClickListener singleton in
 * stateChangedCatVideos, which either calls openNewActivity at once or first shows a full-screen
 * ad whose close or failure callback then calls openNewActivity. onResume picks the banner and
 * interstitial by AllElementsActivity.whichAdShow: 0 uses AdMob, 1 Facebook, 3 StartApp, and 2
 * starts with AdMob and falls back to Facebook and then StartApp through the failure listeners.
 * The tapped position is stored in selectedCategory before any ad, so the deferred openNewActivity
 * uses it.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raldetro.tensporthd.livecricketmatches.adapters.ViewAll_ItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.listeners.CategoryFavUnFavListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Is a Fragment; implementing both callback interfaces lets the listener singletons deliver item
 * taps and unfavourite events here.
 */
public class FavCategoriesActivity extends Fragment implements ViewAllCatClickListener.CustomStateViewAllCatClickListener, CategoryFavUnFavListener.CustomStateCategoryFavListener {

    private AdView adView;
    private LinearLayout adsLayout;
    RecyclerView favRecyclerView;
    ViewAll_ItemAdapter categoryAdapter;
    /**
     * Mirrors the favourite rows shown in the grid; positions passed to the callbacks index into
     * this list, so it must stay in step with the adapter.
     */
    ArrayList<Categories_Model> categories;
    TextView emptyTextView;
    /**
     * Position of the last tapped item, kept so openNewActivity can run later from an ad callback;
     * -1 until the first tap.
     */
    int selectedCategory = -1;
    /**
     * Static, so one tap counter is shared by every instance of this fragment; it toggles between
     * 0 and 1 so that, when isAdShownOnScreen is not 1, every second tap shows an ad.
     */
    private static int isAdTappedFav=0;

    public static Activity favCategoriesAc;

    // for facebook
    private com.facebook.ads.AdView bannerAdViewFB;
    private InterstitialAd interstitialAdFB;

    /**
     * Set when a StartApp interstitial is hidden and cleared by the next onResume.
     */
    boolean returnedFromStartApp = false;
    /**
     * False for whichAdShow 3, and for 2 after the Facebook interstitial fails; while false,
     * callFullPage uses StartApp instead of AdMob or Facebook.
     */
    private boolean isAMInterstialLoaded = AllElementsActivity.whichAdShow != 3;

    /**
     * Null until loadAdViewG runs; while null, displayInterstitial opens the next screen directly.
     */
    private FullScreenAd fullPageAd = null;
    /**
     * Built in onViewCreated, once the fragment is attached to its activity.
     */
    private StartAppAd startAppAd;

    /**
     * Picks the interstitial for a tap. Example: whichAdShow 1 with the flag true shows the
     * Facebook ad, while whichAdShow 3 goes to StartApp because the flag is false for it.
     */
    private void callFullPage() {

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
        } else {
            displayInterstitialStartApp();
        }
    }

    /**
     * Converts density-independent pixels to pixels with the screen density, rounded to nearest;
     * at density 1.5, 3 dp gives 4.5 and rounds to 5 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fav_cat_activity, container, false);
    }

    /**
     * Releases each ad object this fragment created; the Facebook ones are also nulled so later
     * null checks see them as gone.
     */
    @Override
    public void onDestroy() {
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
    public void onPause() {
        super.onPause();
        // startAppAd is created only in onViewCreated, hence the null check.
        if (startAppAd != null) {
            startAppAd.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listeners are singletons that hold one target each, so they are registered again
        // here in case another screen replaced them.
        CategoryFavUnFavListener.getInstance().setListener(this);
        ViewAllCatClickListener.getInstance().setListener(this);
        // Ads are requested only with a network; offline, the ad area is left unchanged.
        if (Utilities.isNetworkAvailable(getActivity())) {
            // Returning from a StartApp interstitial resumes the fragment; skipping here keeps the
            // current banner rather than requesting a new one, and clearing the flag lets the next
            // resume load normally.
            if (!returnedFromStartApp) {
                switch (AllElementsActivity.whichAdShow) {

                    case 0:
                    case 2:
                        loadAdViewG();
                        break;
                    case 1:
                        loadAdViewFB();
                        // Loaded ahead of any tap, since displayInterstitialFB shows only an ad
                        // that has finished loading.
                        loadIntertialFB();
                        break;
                    case 3:
                        isAMInterstialLoaded = false;
                        loadAdViewStartApp();
                        break;
                }
            } else {
                returnedFromStartApp = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created first so onPause and displayInterstitialStartApp have an instance to use.
        startAppAd = new StartAppAd(getActivity());

        categories = new ArrayList<Categories_Model>();
        emptyTextView = (TextView) view.findViewById(R.id.notextfound);
        adsLayout = (LinearLayout) view.findViewById(R.id.adsLayout);
        favRecyclerView = (RecyclerView) view.findViewById(R.id.favList);
        int columns;

        // Maps the setting to grid columns: empty, "0" or "2" give 2, "1" gives 3, and any other
        // number is used as is, so "4" gives 4 columns.
        if (TextUtils.isEmpty(AllElementsActivity.cat_per_rows)){
            columns=2;
        }else {
            int rowCol = Integer.parseInt(AllElementsActivity.cat_per_rows);
            switch (rowCol){
                case 0:
                    columns=2;
                    break;
                case 1:
                    columns=3;
                    break;
                case 2:
                    columns = 2;
                    break;
                default:
                    columns = rowCol;
                    break;
            }
        }

        // Reads all saved favourites; the handler is closed on both branches below.
        DatabaseHandler db = new DatabaseHandler(getActivity());
        List<Categories_Model> myFavUnFavList = db.getAllFavUnFav();
        // With no favourites the grid is given no adapter and only the empty message shows.
        if (myFavUnFavList.size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            for (Categories_Model cn : myFavUnFavList) {
                categories.add(cn);
            }
            db.close();


            categoryAdapter = new ViewAll_ItemAdapter(getActivity(), categories);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columns);
            favRecyclerView.setLayoutManager(mLayoutManager);

            // With spacing 0, every offset the decoration computes is 0, so items sit edge to
            // edge.
            favRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
            favRecyclerView.setItemAnimator(new DefaultItemAnimator());
            favRecyclerView.setAdapter(categoryAdapter);

        } else {
            db.close();
            emptyTextView.setVisibility(View.VISIBLE);
        }
        // Registers the tap listener once the grid exists; onResume registers it again together
        // with the unfavourite listener.
        ViewAllCatClickListener.getInstance().setListener(this);

    }

    @Override
    public void stateChangedCatVideos(int position) {

        // Stored first because the ad paths below call openNewActivity later, from an ad callback.
        selectedCategory = position;

        // When isAdShownOnScreen is 1 every tap goes through an ad; otherwise taps alternate, e.g.
        // tap 1 opens directly, tap 2 shows an ad, tap 3 opens directly.
        if (AllElementsActivity.isAdShownOnScreen==1){
            callFullPage();
        }else {
            if(isAdTappedFav==1) {
                isAdTappedFav = 0;
                callFullPage();
            }else {
                isAdTappedFav = 1;
                openNewActivity();
            }

        }
    }

    /**
     * Starts the screen for categories[selectedCategory], forwarding the ad settings from
     * AllElementsActivity; video_results_from "1" uses passData, any other value uses
     * passDataBySelection, which also receives that value.
     */
    public void openNewActivity(){
        if(AllElementsActivity.video_results_from.equals("1")){
            Utilities.passData(getActivity(), categories, selectedCategory, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner, AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar);
        }else{
            Utilities.passDataBySelection(getActivity(), categories, selectedCategory, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner, AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar, AllElementsActivity.video_results_from);
        }
    }


    @Override
    public void stateChangedFavUnFav(String favOrUnfav, int position, int whichOption) {
        // Deletes the row by item id, then removes the same position from the list so both stay
        // aligned; the recycled view pool is cleared before the full refresh so old item views are
        // not reused.
        DatabaseHandler db = new DatabaseHandler(getActivity());
        db.deleteFavUnFaveCategories(new Categories_Model(categories.get(position).getItem_ID()));
        categories.remove(position);
        favRecyclerView.getRecycledViewPool().clear();
        categoryAdapter.notifyDataSetChanged();
        // Counts rows in the database rather than the list and shows the empty message once none
        // remain; the grid keeps its adapter over an empty list.
        if (db.getFavUnfavCategoriesCount() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
        }
        db.close();
    }

    /**
     * Adds spacing around grid cells; with includeEdge, outer edges get full spacing and inner
     * gaps are split between neighbours so every cell loses the same width.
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
            // Assumes each item takes one span, so its column is the position modulo the span
            // count.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: column 0 gets left 30, right 10; column
                // 1 left 20, right 20; column 2 left 10, right 30, so gaps are 30 and each cell
                // loses 40 pixels.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives column 0 left 0, right 20; column 1 left
                // 10, right 10; column 2 left 20, right 0: gaps of 30 and no outer margins.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get a top offset, so spacing sits between rows but not
                // above the first.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Attached only for whichAdShow 2, where a failed AdMob banner is replaced by a Facebook
     * banner.
     */
    public AdListener adListenerBannerADMob = new AdListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (AllElementsActivity.whichAdShow == 2) {
                loadAdViewFB();
            }
        }
    };

    public AdListener adListenerInterstialADMob = new AdListener() {
        @Override
        public void onAdLoaded() {
        }

        // Opens the tapped category after the AdMob interstitial closes, completing the navigation
        // deferred by displayInterstitial.
        @Override
        public void onAdClosed() {
            openNewActivity();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // For whichAdShow 2, a failed AdMob interstitial makes this fragment request a
            // Facebook one instead.
            if (AllElementsActivity.whichAdShow == 2) {
                loadIntertialFB();
            }
        }
    };

    // for facebook
    com.facebook.ads.AdListener fbBannerAdListener = new com.facebook.ads.AdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {

            // Last step of the whichAdShow 2 banner chain: a Facebook failure puts a StartApp
            // banner in the ad area.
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
     * Destroys any previous Facebook banner and clears the ad area, then adds and loads a 50-high
     * banner for the Facebook placement id.
     */
    private void loadAdViewFB() {

        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }

        if (adsLayout.getParent() != null) {
            // Just remove old view.
            adsLayout.removeAllViews();
        }
        // Instantiate an AdView object with Banner Size
        bannerAdViewFB = new com.facebook.ads.AdView(getActivity(), AllElementsActivity.fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        // Set the listener for the ad
        bannerAdViewFB.setAdListener(fbBannerAdListener);
        // Initiate a request to load an ad.
        bannerAdViewFB.loadAd();
    }

    /**
     * Builds a fresh AdMob smart banner in the ad area and, in the same call, starts loading the
     * AdMob interstitial used by displayInterstitial; the fallback banner listener is attached
     * only for whichAdShow 2.
     */
    private void loadAdViewG() {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(getActivity());
        adView.setAdUnitId(AllElementsActivity.am_banner);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        if (adsLayout.getParent() != null) {
            // Just remove old view.
            adsLayout.removeAllViews();
        }
        adsLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        if (AllElementsActivity.whichAdShow == 2) {
            adView.setAdListener(adListenerBannerADMob);
        }
        adView.loadAd(adRequest);

        fullPageAd = new FullScreenAd(getActivity(), AllElementsActivity.am_interstitial);
        fullPageAd.interstitialAd.setAdListener(adListenerInterstialADMob);
        fullPageAd.StartLoadingAds();

    }

    /**
     * Shows the AdMob interstitial when it has loaded, leaving navigation to onAdClosed; in every
     * other case it opens the next screen right away.
     */
    public void displayInterstitial() {
        if (fullPageAd != null ) {

            if ( fullPageAd.interstitialAd != null ) {

                if ( fullPageAd.interstitialAd.isLoaded() ) {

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

    InterstitialAdListener fbInterstitialListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {

            // Navigation happens on dismissal; the ad is then destroyed and nulled, so later taps
            // open the screen directly until onResume loads a new one.
            openNewActivity();
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }

        @Override
        public void onError(Ad ad, AdError adError) {

            // For whichAdShow 2, a failed Facebook interstitial switches callFullPage to StartApp;
            // onAdLoaded below switches it back.
            if (AllElementsActivity.whichAdShow == 2) {
                isAMInterstialLoaded = false;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {

            if (AllElementsActivity.whichAdShow == 2) {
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
     * Destroys any previous Facebook interstitial and starts loading a new one; it can be shown
     * only after onAdLoaded.
     */
    private void loadIntertialFB() {

        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(getActivity(), AllElementsActivity.fb_interstitial);
        interstitialAdFB.setAdListener(fbInterstitialListener);
        interstitialAdFB.loadAd();
    }

    /**
     * Shows the Facebook interstitial if loaded, leaving navigation to onInterstitialDismissed;
     * otherwise opens the next screen at once.
     */
    public void displayInterstitialFB() {

        if (interstitialAdFB != null ) {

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
     * Puts a StartApp banner in place of whatever the ad area held.
     */
    private void loadAdViewStartApp() {
        Banner banner = new Banner(getActivity());
        adsLayout.removeAllViews();
        adsLayout.addView(banner);
    }

    /**
     * Shows a StartApp interstitial; the next screen opens when the ad is hidden or could not be
     * shown.
     */
    public void displayInterstitialStartApp() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                // Set before navigating so the resume that follows this ad does not reload
                // banners.
                returnedFromStartApp = true;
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

}
