package com.raldetro.tensporthd.livecricketmatches.player;

/**
 * Receives player lifecycle events. Every method must be implemented, since no defaults are given.
 */
public interface BetterVideoCallback {

    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    /** Called when the player is ready to start playback. */
    void onPrepared(BetterVideoPlayer player);

    /**
     * Reports buffering as a percentage. This method is the only one here without a player
     * reference.
     */
    void onBuffering(int percent);

    void onError(BetterVideoPlayer player, Exception e);

    /** Called when playback reaches the end of the video. */
    void onCompletion(BetterVideoPlayer player);

    /**
     * isShowing reports the new visibility of the controls after the toggle.
     */
    void onToggleControls(BetterVideoPlayer player, boolean isShowing);
}
