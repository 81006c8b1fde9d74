package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

/**
 * Plays the YouTube video of the "videoId" extra in the YouTube embed page, with the banner the
 * other players show.
 */
public class VideoViewActivity extends AppCompatActivity {
    private WebView webView;
    private LinearLayout adsLayout;
    private AdView bannerAdViewFB;
    private String is_video_screen_ad = "";
    private String fb_banner = "";

    /**
     * Destroys any earlier banner first, so each resume leaves exactly one AdView in adsLayout.
     */
    private void loadAdViewFB() {
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        adsLayout.removeAllViews();
        bannerAdViewFB = new AdView(VideoViewActivity.this, fb_banner, AdSize.BANNER_HEIGHT_50);
        adsLayout.addView(bannerAdViewFB);
        bannerAdViewFB.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Counts this back press toward the back-press ad.
        Utilities.overAllCount++;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_view_activity);
        Intent intent = getIntent();
        String videoId = intent.getStringExtra("videoId");
        // VideosResultActivity sends only the id; the ad settings then come from the home config.
        is_video_screen_ad = intent.hasExtra("is_video_screen_ad") ? intent.getStringExtra("is_video_screen_ad") : AllElementsActivity.is_video_screen_ad;
        fb_banner = intent.hasExtra("fb_banner") ? intent.getStringExtra("fb_banner") : AllElementsActivity.fb_banner;
        // The home config value can be null, and the equals calls below need a string.
        if (is_video_screen_ad == null) {
            is_video_screen_ad = "";
        }
        // "0" and "2" mean an ad after a video: the screens that wait for this result
        // (WebViewActivity, WebViewPlayer) show their interstitial on RESULT_OK.
        if (is_video_screen_ad.equals("0") || is_video_screen_ad.equals("2")) {
            setResult(RESULT_OK);
        }

        adsLayout = findViewById(R.id.adsLayout);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the embed start without a tap, as autoplay=1 asks.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // Links inside the player stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView follows the activity's pause and resume.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Like the other players, the banner shows only for "0" and "3".
        if (Utilities.isNetworkAvailable(VideoViewActivity.this)
                && (is_video_screen_ad.equals("0") || is_video_screen_ad.equals("3"))) {
            loadAdViewFB();
        }
    }

    @Override
    public void onDestroy() {
        // The banner made in onResume is destroyed along with the WebView.
        if (bannerAdViewFB != null) {
            bannerAdViewFB.destroy();
            bannerAdViewFB = null;
        }
        webView.destroy();
        super.onDestroy();
    }
}
