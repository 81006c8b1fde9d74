// Stand-in for the Dailymotion player SDK: a WebView that loads the embed page of a video.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PlayerWebView extends WebView {
    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Loads the Dailymotion player page for this video id. */
    public void load(String videoId) {
        loadUrl("https://www.dailymotion.com/embed/video/" + videoId);
    }
}
