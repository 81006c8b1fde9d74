/*
 * Plays a video stream full screen with ExoPlayer, taking URLs and ad settings from the launching
 * Intent. onCreate reads the extras and builds the player on movieURL. A player listener shows a
 * progress dialog while buffering, and on each playback error it switches to movieURL1, movieURL2
 * and movieURL3 in that order. onResume restarts playback and keeps the screen on. When the
 * network is up and is_video_screen_ad is "0" or "3", it also loads a banner ad and reloads it on
 * a repeating timer. onPause stops the timer and pauses playback, and onDestroy releases the
 * player and the ad.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerActivity extends AppCompatActivity {
    SimpleExoPlayer player;
    private AdView bannerAdViewFB;
    ProgressDialog progressDialog;
    LinearLayout adsLayout;
    /**
     * Kept as fields because startVideoFromError reuses them, so initializePlayer must run before
     * any fallback.
     */
    DataSource.Factory dataSourceFactory;
    ExtractorsFactory extractorsFactory;
    private String movieName ="";
    private String movieURL;
    private String movieURL1;
    private String movieURL2;
    private String movieURL3;
    private String moviesItemId ="";
    private int isAdShownOnActivityBack = 0;
    private String is_video_screen_ad ="";
    private String fb_banner ="";
    /**
     * Counts fallback attempts. It is never reset, so across the activity's life at most three
     * alternate URLs are tried.
     */
    private int hitTries = 0;
    /**
     * Set only in onResume when ads are shown, and cleared in onPause so the next onResume starts
     * a fresh timer chain.
     */
    private Handler handlerForTimer;
    private Runnable runnableForTimer;

    /**
     * All callbacks are empty, so a failed ad load leaves the banner area without an ad and
     * nothing else happens.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {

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
     * Only configures and shows the dialog made in onCreate and never creates one. It runs once at
     * start and again on every buffering state.
     */
    private void createProgressDialog() {
        if (progressDialog!=null) {
            progressDialog .setTitle("Loading");
            progressDialog .setMessage("Please wait..");
            progressDialog .setCancelable(false);
            progressDialog .show();
        }
    }
    private void initializePlayer() {
        // An adaptive track selector driven by a bandwidth meter chooses the tracks the player
        // uses.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(PlayerActivity.this, trackSelector, new DefaultLoadControl());
        SimpleExoPlayerView playerView = findViewById(R.id.exoplayer);
        playerView.setPlayer(player);
        // Sources are read through a default data source factory with a user agent built from the
        // app context and the given name. extractorsFactory supplies the container parsers.
        dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "CloudinaryExoplayer"));
        extractorsFactory = new DefaultExtractorsFactory();

        MediaSource mediaSource;
        Uri mp4VideoUri = Uri.parse(movieURL);
        // With a null handler and listener the source reports nothing itself, so load failures
        // surface only through the player's onPlayerError.
        mediaSource = new ExtractorMediaSource(
                mp4VideoUri,
                dataSourceFactory, extractorsFactory, null, null);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Any state other than buffering (ready, ended or idle) closes the dialog, so it
                // is visible only while data is awaited.
                if (playbackState == Player.STATE_BUFFERING) {

                    createProgressDialog();

                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Fall back through the alternate stream URLs in turn
                if (hitTries == 0){
                    // Trace: the first error plays movieURL1 and sets hitTries to 1, the second
                    // plays movieURL2, and the third plays movieURL3. A fourth error only clears
                    // keep-screen-on and leaves the player stopped.
                    hitTries = 1;
                    startVideoFromError(movieURL1);
                }else if (hitTries == 1){
                    hitTries = 2;
                    startVideoFromError(movieURL2);
                }else if (hitTries == 2){
                    hitTries = 3;
                    startVideoFromError(movieURL3);
                }else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }
    /**
     * Destroys the previous AdView before building a new one, so each reload leaves a single
     * banner in adsLayout. fb_banner is the placement ID from the Intent.
     */
    private void loadAdViewFB(){
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        // removeAllViews runs only when adsLayout is attached to a parent.
        if (adsLayout.getParent() != null) {
            adsLayout.removeAllViews();
        }
        bannerAdViewFB = new AdView(PlayerActivity.this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.setAdListener(adListener);
        bannerAdViewFB.loadAd();
    }
    /**
     * Pausing keeps the prepared source and position, so startPlayer resumes from the same point.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();

    }

    @Override
    public void onBackPressed() {
        // Bumps the shared counter in Utilities each time the user backs out of the player.
        Utilities.overAllCount++;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and full-screen flags are applied before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.player_activity);
        // Created before createProgressDialog is called, because that method only shows an
        // existing dialog.
        progressDialog = new ProgressDialog(PlayerActivity.this);

        adsLayout = findViewById(R.id.adsLayout);
        Intent playerIntent = getIntent();
        movieName = playerIntent.getStringExtra("movieName");
        moviesItemId = playerIntent.getStringExtra("itemID");
        is_video_screen_ad = playerIntent.getStringExtra("is_video_screen_ad");
        // Missing string extras come back as null, and isAdShownOnActivityBack defaults to 0.
        isAdShownOnActivityBack = playerIntent.getIntExtra("isAdShownOnActivityBack",0);
        movieURL = playerIntent.getStringExtra("movieURL");
        movieURL1 = playerIntent.getStringExtra("movieURL1");
        movieURL2 = playerIntent.getStringExtra("movieURL2");
        movieURL3 = playerIntent.getStringExtra("movieURL3");
        fb_banner = playerIntent.getStringExtra("fb_banner");

        Toast.makeText(PlayerActivity.this,"Please wait for some to load Movie...",Toast.LENGTH_SHORT).show();
        createProgressDialog();
        // The player starts on movieURL only; the alternates are reached through onPlayerError.
        initializePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
        // Releasing frees the player's resources, and setting it to null keeps later lifecycle
        // calls from touching a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
        // Removing the callback breaks the self-reposting chain. Nulling both lets onResume build
        // a new handler without a second chain still running.
        if (handlerForTimer != null)
            if (runnableForTimer != null) {
                handlerForTimer.removeCallbacks(runnableForTimer);
                handlerForTimer = null;
                runnableForTimer = null;
            }
        if (player != null) {
            pausePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on while the activity is visible; the flag is cleared on pause, on
        // destroy, or after every fallback URL has failed.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        // onCreate has already built the player, so player is non-null here on the first resume.
        startPlayer();
        if (Utilities.isNetworkAvailable(PlayerActivity.this)) {
            // The banner and its timer run only for values "0" or "3"; any other value shows no
            // ad.
            if (is_video_screen_ad.equals("0") || is_video_screen_ad.equals("3")) {
                loadAdViewFB();
                handlerForTimer = new Handler();
                // Reload the banner periodically while the screen is visible
                runnableForTimer = new Runnable() {
                    public void run() {
                        loadAdViewFB();
                        // 400000 ms is 6 minutes 40 seconds. Each run schedules the next, so the
                        // banner refreshes at that interval until onPause removes the callback.
                        handlerForTimer.postDelayed(runnableForTimer, 400000);
                    }
                };
                handlerForTimer.postDelayed(runnableForTimer, 400000);
            }

        }

    }
    /**
     * Replaces the current source on the same player and restarts playback; the caller updates
     * hitTries before calling.
     */
    private void startVideoFromError(String url){
        MediaSource mediaSource;
        Uri mp4VideoUri = Uri.parse(url);
        mediaSource = new ExtractorMediaSource(
                mp4VideoUri,
                dataSourceFactory, extractorsFactory, null, null);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        startPlayer();
    }
}
