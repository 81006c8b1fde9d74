// Stand-in for ExoPlayer 2: prepare only checks that the source URL answers; nothing is decoded or shown.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * Arguments ignored; ExoPlayer uses them.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            DefaultLoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
