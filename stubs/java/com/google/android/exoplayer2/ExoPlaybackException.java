// Stand-in for ExoPlayer 2: prepare only checks that the source URL answers; nothing is decoded or shown.
package com.google.android.exoplayer2;

import java.io.IOException;

/** A playback failure; here always a source failure. */
public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(IOException cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
