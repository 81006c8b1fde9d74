/*
 * Plays a video stream full screen with hidden system bars, tries up to three backup URLs when
 * playback fails, and shows a banner ad that reloads on a timer. onCreate reads the stream URLs
 * and ad settings from the launching intent and sets up the player. onResume hides the bars,
 * restarts playback and, when the network is up and the ad flag allows it, loads the banner and
 * starts its reload timer. onPause pauses the player and cancels that timer, and onDestroy
 * releases the player and the banner. Bar visibility runs through mHideHandler, and hide cancels
 * any pending show runnable so the two cannot overlap.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.raldetro.tensporthd.livecricketmatches.player.BetterVideoCallback;
import com.raldetro.tensporthd.livecricketmatches.player.BetterVideoPlayer;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

public class FullscreenActivity extends AppCompatActivity {
    private static final boolean AUTO_HIDE = true;
    /**
     * Milliseconds to wait after a touch before delayedHide hides the bars.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    /**
     * Gap in milliseconds between hiding the action bar and changing the system bar flags.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    LinearLayout adsContainer;
    private	AdView bannerAdViewFB;
    private Handler handlerForTimer;
    private BetterVideoPlayer mBetterVideoPlayer;
    /**
     * Holds whether the bars are currently shown; hide clears it.
     */
    private boolean mVisible;
    private String movieName = "";
    private String movieURL;
    private String movieURL1;
    private String movieURL2;
    private String movieURL3;
    private String moviesItemId = "";
    private String is_video_screen_ad = "";
    private int isAdShownOnActivityBack = 0;
    /**
     * Placement id handed to the AdView; it comes from the intent extra of the same name.
     */
    private String fb_banner = "";
    /**
     * Holds how far the fallback chain has gone: 0 means the main URL is playing, 1 to 3 name the
     * last backup started, and 3 also means no backups are left.
     */
    private int hitTries = 0;

    private final Handler mHideHandler = new Handler();

    /**
     * Second stage of hiding: low profile, fullscreen, sticky immersive and hidden navigation,
     * with a stable layout so the content does not jump when the bars come back.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint({"InlinedApi"})
        public void run() {
            FullscreenActivity.this.mBetterVideoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    private final Runnable mShowPart2Runnable = new Runnable() {
        public void run() {
            ActionBar actionBar = FullscreenActivity.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };
    private final Runnable mHideRunnable = new Runnable() {
        public void run() {
            FullscreenActivity.this.hide();
        }
    };
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (FullscreenActivity.AUTO_HIDE) {
                FullscreenActivity.this.delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };

    private Runnable runnableForTimer;


    /**
     * Every callback is empty, so a failed banner load is not retried until the reload timer fires
     * again.
     */
    AdListener adListener = new AdListener() {

        @Override
        public void onAdClicked(Ad arg0) {
        }

        @Override
        public void onAdLoaded(Ad arg0) {

        }

        @Override
        public void onError(Ad arg0, AdError arg1) {
        }

        @Override
        public void onLoggingImpression(Ad arg0) {
        }

    };

    /**
     * Removing the pending hide first keeps at most one in the queue, so each call pushes the hide
     * back; calls at 0 ms and at 2000 ms with 3000 ms each hide the bars at 5000 ms, not at 3000
     * ms.
     */
    private void delayedHide(int delayMillis) {
        this.mHideHandler.removeCallbacks(this.mHideRunnable);
        this.mHideHandler.postDelayed(this.mHideRunnable, delayMillis);
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        this.mVisible = false;
        this.mHideHandler.removeCallbacks(this.mShowPart2Runnable);
        // The bar change is deferred by UI_ANIMATION_DELAY, so the action bar
        // hides before the system UI does. Removing the pending show runnable keeps a queued show
        // from undoing this hide.
        this.mHideHandler.postDelayed(this.mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Destroys the previous banner and clears the container before building a new one, so each
     * reload replaces the banner instead of stacking another.
     */
    private void loadAdViewFB() {
        if(bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        if (adsContainer.getParent() != null)
            adsContainer.removeAllViews();

        // Requests a banner 50 dp high for the fb_banner placement.
        bannerAdViewFB = new AdView(this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsContainer.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(adListener);
        // The listener is attached before loadAd so that no callback from this load is missed.
        bannerAdViewFB.loadAd();
    }

    @SuppressLint({"InlinedApi"})
    private void show() {
        this.mBetterVideoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        this.mVisible = true;
        this.mHideHandler.removeCallbacks(this.mHidePart2Runnable);
        this.mHideHandler.postDelayed(this.mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Points the same player view at a backup URL and sets the toolbar again, as onCreate does,
     * then restarts playback.
     */
    private void startVideoFromError(String movieUrl){
        this.mBetterVideoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        this.mBetterVideoPlayer.setSource(Uri.parse(movieUrl));
        this.mBetterVideoPlayer.getToolbar().setTitle("");
        this.mBetterVideoPlayer.getToolbar().setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mBetterVideoPlayer.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FullscreenActivity.this.onBackPressed();
            }
        });
        if (this.mBetterVideoPlayer != null) {
            this.mBetterVideoPlayer.start();
        }

    }

    private void toggle() {
        if (this.mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Increments the shared Utilities.overAllCount on every back action, including the toolbar
     * back arrow, which routes through this method.
     */
    public void onBackPressed() {
        Utilities.overAllCount++;
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen);
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not supply.
        movieName = intent.getStringExtra("movieName");
        moviesItemId = intent.getStringExtra("itemID");
        movieURL = intent.getStringExtra("movieURL");
        movieURL1 = intent.getStringExtra("movieURL1");
        movieURL2 = intent.getStringExtra("movieURL2");
        movieURL3 = intent.getStringExtra("movieURL3");
        fb_banner = intent.getStringExtra("fb_banner");
        is_video_screen_ad = intent.getStringExtra("is_video_screen_ad");
        isAdShownOnActivityBack = intent.getIntExtra("isAdShownOnActivityBack", 0);

        adsContainer = findViewById(R.id.adsLayout);

        // Shown once per creation, before the source is set, since preparing the stream can take a
        // while.
        Toast.makeText(this, "Please wait for some to load Movie...", Toast.LENGTH_SHORT).show();
        this.mVisible = true;
        this.mBetterVideoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        // The main URL is tried first; the backups in movieURL1 to movieURL3 are used only after
        // playback errors.
        this.mBetterVideoPlayer.setSource(Uri.parse(this.movieURL));
        this.mBetterVideoPlayer.getToolbar().setTitle("");
        this.mBetterVideoPlayer.getToolbar().setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        this.mBetterVideoPlayer.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FullscreenActivity.this.onBackPressed();
            }
        });

        // Only onError acts; the other callbacks are empty.
        this.mBetterVideoPlayer.setCallback(new BetterVideoCallback() {
            @Override
            public void onStarted(BetterVideoPlayer player) {

            }

            @Override
            public void onPaused(BetterVideoPlayer player) {

            }

            @Override
            public void onPreparing(BetterVideoPlayer player) {

            }

            @Override
            public void onPrepared(BetterVideoPlayer player) {

            }

            @Override
            public void onBuffering(int percent) {

            }

            @Override
            public void onError(BetterVideoPlayer player, Exception e) {
                // Each playback error falls back to the next non-empty backup URL
                if(hitTries == 0){
                    // The first non-empty backup is started. For example, with movieURL1 empty and
                    // movieURL2 set, movieURL2 starts and hitTries becomes 2, so the next error
                    // goes straight to movieURL3.
                    if (!TextUtils.isEmpty(movieURL1)) {
                        startVideoFromError(movieURL1);
                    } else if (!TextUtils.isEmpty(movieURL2)) {
                        startVideoFromError(movieURL2);
                    } else if (!TextUtils.isEmpty(movieURL3)) {
                        startVideoFromError(movieURL3);
                    }
                    // The next error moves on past the backup that was just started.
                    hitTries = !TextUtils.isEmpty(movieURL1) ? 1 : !TextUtils.isEmpty(movieURL2) ? 2 : 3;
                }else if(hitTries == 1){
                    if (!TextUtils.isEmpty(movieURL2)) {
                        startVideoFromError(movieURL2);
                    } else if (!TextUtils.isEmpty(movieURL3)) {
                        startVideoFromError(movieURL3);
                    }
                    // With movieURL2 empty, movieURL3 is started (if set) and hitTries jumps to 3.
                    hitTries = !TextUtils.isEmpty(movieURL2) ? 2 : 3;

                }else if(hitTries == 2){
                    if (!TextUtils.isEmpty(movieURL3)) {
                        startVideoFromError(movieURL3);
                    }
                    // Set to 3 even if movieURL3 is empty, so later errors skip to the final
                    // branch.
                    hitTries = 3;
                }

                else{
                    // Once all backups are used up, no further retry is made; the activity only
                    // stops keeping the screen on.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

            }

            @Override
            public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

            }

            @Override
            public void onCompletion(BetterVideoPlayer player) {

            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before it is released.
        if (this.mBetterVideoPlayer != null) {
            this.mBetterVideoPlayer.stop();
            this.mBetterVideoPlayer.release();
        }
        if(bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
    }

    public void onPause() {
        super.onPause();
        if (this.mBetterVideoPlayer != null){
            this.mBetterVideoPlayer.pause();
        }

        // Both fields are nulled after removing the callback so the next onResume builds a fresh
        // handler and runnable pair.
        if(handlerForTimer != null && runnableForTimer != null){
            handlerForTimer.removeCallbacks(runnableForTimer);
            handlerForTimer = null;
            runnableForTimer = null;
        }
    }

    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Hides the bars 100 ms after creation, once the layout is in place.
        delayedHide(100);
    }

    protected void onResume() {
        super.onResume();
        // Reapplies immersive mode each time the activity comes back to the foreground, since the
        // system bars can reappear while it is paused.
        hide();
        if (this.mBetterVideoPlayer != null){
            this.mBetterVideoPlayer.start();
        }

        // With no network, no banner is loaded and no reload timer is started.
        if (Utilities.isNetworkAvailable(this)) {
            // Only the flag values "0" and "3" show the banner on this screen.
            if (is_video_screen_ad.equals("0")
                    || is_video_screen_ad.equals("3")) {
                loadAdViewFB();

                // Reload the banner periodically while the activity is visible
                handlerForTimer = new Handler();
                runnableForTimer = new Runnable() {
                    public void run() {
                        loadAdViewFB();
                        // The runnable posts itself again, so the banner reloads every 400000 ms
                        // (about 6.7 minutes) until onPause removes it.
                        handlerForTimer.postDelayed(runnableForTimer, 400000);
                    }
                };
                // The first reload comes 400000 ms after the immediate load above.
                handlerForTimer.postDelayed(runnableForTimer, 400000);
            }
        }


    }
}
