/*
 * Callback that receives the playback position and the total duration as two ints.
 */
package com.raldetro.tensporthd.livecricketmatches.player;

public interface BetterVideoProgressCallback {

    void onVideoProgressUpdate(int position, int duration);
}
