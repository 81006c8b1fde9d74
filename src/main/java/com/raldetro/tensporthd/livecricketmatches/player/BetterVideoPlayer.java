/*
 * Builds its own children in the constructor: a full-size, centred VideoView and a
 * half-transparent Toolbar pinned over its top. Listeners on the VideoView forward prepare,
 * buffering, error and completion events to one BetterVideoCallback. start, pause and setSource
 * report their own calls to it directly. The callback can be set at any time, and every report
 * checks it for null. release clears it before suspending, so nothing is reported afterwards.
 * Tapping the layout flips the toolbar between visible and gone, and tells the callback the new
 * state.
 */
package com.raldetro.tensporthd.livecricketmatches.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

/**
 * A VideoView under a Toolbar. Playback events go to the BetterVideoCallback; a tap shows or hides
 * the toolbar.
 */
public class BetterVideoPlayer extends RelativeLayout {

    private Toolbar mToolbar;
    private VideoView mVideoView;
    private BetterVideoCallback mCallback;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        // Added first, so the toolbar added next draws on top of the video.
        mVideoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mVideoView, videoParams);

        mToolbar = new Toolbar(context);
        // ARGB black at half alpha, so the video stays visible under the toolbar.
        mToolbar.setBackgroundColor(0x80000000);
        mToolbar.setTitleTextColor(Color.WHITE);
        LayoutParams toolbarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(mToolbar, toolbarParams);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // VideoView has no buffering listener of its own, so one is attached to the
                // MediaPlayer handed to onPrepared; this happens again for each prepared source.
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (mCallback != null) {
                            // percent is the share of the stream buffered so far, from 0 to 100.
                            mCallback.onBuffering(percent);
                        }
                    }
                });
                if (mCallback != null) {
                    mCallback.onPrepared(BetterVideoPlayer.this);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mCallback != null) {
                    // MediaPlayer's two error codes are folded into one Exception message, so the
                    // callback sees a single error type.
                    mCallback.onError(BetterVideoPlayer.this, new Exception("Playback error " + what + ", extra " + extra));
                }
                // Handled here, so the VideoView shows no dialog of its own.
                return true;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mCallback != null) {
                    mCallback.onCompletion(BetterVideoPlayer.this);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing is the state after the tap: a GONE toolbar gives true and is made
                // VISIBLE.
                boolean isShowing = mToolbar.getVisibility() != View.VISIBLE;
                mToolbar.setVisibility(isShowing ? View.VISIBLE : View.GONE);
                if (mCallback != null) {
                    mCallback.onToggleControls(BetterVideoPlayer.this, isShowing);
                }
            }
        });
    }

    /**
     * Replaces what is playing; the new source is prepared in the background and reports through
     * the callback.
     */
    public void setSource(Uri source) {
        mVideoView.setVideoURI(source);
        if (mCallback != null) {
            // onPreparing is reported as soon as the URI is set; onPrepared follows from the
            // listener once the source is ready.
            mCallback.onPreparing(this);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setCallback(BetterVideoCallback callback) {
        mCallback = callback;
    }

    public void start() {
        mVideoView.start();
        if (mCallback != null) {
            // Reported as soon as start is asked for; if the source is still preparing, the
            // VideoView begins playback later.
            mCallback.onStarted(this);
        }
    }

    public void pause() {
        mVideoView.pause();
        if (mCallback != null) {
            mCallback.onPaused(this);
        }
    }

    public void stop() {
        // No callback is sent for a stop.
        mVideoView.stopPlayback();
    }

    /**
     * Frees the media player; no callback follows.
     */
    public void release() {
        // Cleared before suspend, so any listener that fires while the player is freed finds no
        // callback.
        mCallback = null;
        mVideoView.suspend();
    }
}
