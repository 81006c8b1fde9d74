// Stand-in for ExoPlayer 2: prepare only checks that the source URL answers; nothing is decoded or shown.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * On prepare it opens the source's URL off the main thread; on the main looper it then reports
 * STATE_READY when the URL answers with a 2xx status, or onPlayerError when it does not. A later
 * prepare or release drops the report of an earlier prepare.
 */
public final class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int preparation;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        final int current = ++preparation;
        playbackState = STATE_BUFFERING;
        final String url = String.valueOf(((ExtractorMediaSource) mediaSource).getUri());
        Thread opener = new Thread(() -> {
            IOException failure = open(url);
            mainHandler.post(() -> {
                if (released || current != preparation) {
                    return;
                }
                if (failure == null) {
                    playbackState = STATE_READY;
                    for (EventListener listener : listeners) {
                        listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                    }
                } else {
                    playbackState = STATE_IDLE;
                    ExoPlaybackException error = ExoPlaybackException.createForSource(failure);
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                }
            });
        }, "SimpleExoPlayer-open");
        opener.setDaemon(true);
        opener.start();
    }

    /** Opens the URL; answers null when it replies with a 2xx status, else the failure. */
    private static IOException open(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return new IOException("Response code " + status + " for " + url);
            }
            return null;
        } catch (IOException e) {
            return e;
        } catch (RuntimeException e) {
            // e.g. a URL whose scheme is not http or https
            return new IOException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void release() {
        released = true;
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
