// Stand-in for ExoPlayer 2: prepare only checks that the source URL answers; nothing is decoded or shown.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** A media source for one URI. */
public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    /** The URI this source reads; the player opens it on prepare. */
    public Uri getUri() {
        return uri;
    }
}
