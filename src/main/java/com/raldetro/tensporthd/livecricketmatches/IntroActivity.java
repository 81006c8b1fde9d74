/*
 * Splash screen that decides how to reach the home screen. A normal launch waits two seconds on a
 * background thread, then opens HomeScreenActivity and finishes. A launch carrying the fromWhich
 * extra reads cached app config from the local database. When that config is active, the network
 * is up and an interstitial placement is set, it loads and shows a full-screen ad first and moves
 * on once the ad is dismissed or fails. Every other outcome, including unreadable JSON, falls back
 * to the two-second timer.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

import java.util.List;

public class IntroActivity extends AppCompatActivity {

    AVLoadingIndicatorView loadingIndicator;
    /**
     * Timer thread created only in goToNextScreen and kept so onDestroy can interrupt it.
     */
    private Thread mSplashThread;

    private InterstitialAd interstitialAdFB;
    /**
     * Placement id read from the config JSON; it stays empty until onCreate sets it, so
     * loadIntertialFB must run only afterwards.
     */
    private String fb_interstitial = "";

    /**
     * Hides the loader and starts the thread that opens the home screen after the delay; the
     * calling thread returns at once.
     */
    private void goToNextScreen() {
        loadingIndicator.setVisibility(View.GONE);
        mSplashThread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        // The wait is on the thread's own monitor and nothing notifies it, so it
                        // always runs the full 2000 ms unless interrupted. onDestroy interrupts it
                        // when the user leaves the splash, and the home screen is not opened.
                        wait(2000);
                    }
                } catch (InterruptedException ignored) {
                    return;
                }
                Intent in = new Intent();
                in.setClass(IntroActivity.this, HomeScreenActivity.class);
                startActivity(in);
                finish();
            }
        };

        mSplashThread.start();
    }

    private void loadIntertialFB() {
        // A new ad object is built from the current placement id, and its callbacks go to
        // adListener.
        interstitialAdFB = new InterstitialAd(this, fb_interstitial);
        interstitialAdFB.setAdListener(adListener);
        interstitialAdFB.loadAd();
    }

    /**
     * Created with the activity instance, so it exists before onCreate can call loadIntertialFB.
     * Both dismissal and error open the home screen, finish the splash, and destroy and drop the
     * ad.
     */
    InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Intent intent = new Intent(IntroActivity.this, HomeScreenActivity.class);
            startActivity(intent);
            finish();
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            loadingIndicator.setVisibility(View.GONE);
            Intent intent = new Intent(IntroActivity.this, HomeScreenActivity.class);
            startActivity(intent);
            finish();
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loadingIndicator.setVisibility(View.GONE);
            interstitialAdFB.show();
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro_activity);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);

        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats that
        // as empty, so a plain launch takes the timer path.
        Intent intent = getIntent();
        String isFromNotification = "";
        if (intent != null) {
            isFromNotification = intent.getStringExtra("fromWhich");
        }
        if (TextUtils.isEmpty(isFromNotification)) {
            goToNextScreen();
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            DatabaseHandler dbHandler = new DatabaseHandler(this);
            List<Categories> list = dbHandler.getAllCategories();
            String categoriesALLDetails = "";
            // Only the last row's data survives the loop: with three stored rows, the third row's
            // JSON is parsed.
            for (Categories categories : list) {
                categoriesALLDetails = categories.getCategories_data();
            }
            dbHandler.close();

            if (!TextUtils.isEmpty(categoriesALLDetails)) {
                try {
                    // getJSONObject and getString throw when a key is missing, which lands in the
                    // catch and falls back to the timer.
                    JSONObject appDetailsObj = new JSONObject(categoriesALLDetails).getJSONObject("App_Details");
                    String active = appDetailsObj.getString("active");
                    // An active value other than "1", ignoring case, skips the ad.
                    if (active.equalsIgnoreCase("1")) {

                        fb_interstitial = appDetailsObj.getString("fb_interstitial");

                        if (Utilities.isNetworkAvailable(this)) {
                            if (!TextUtils.isEmpty(fb_interstitial)) {
                                loadIntertialFB();
                            } else {
                                goToNextScreen();
                            }
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        goToNextScreen();
                    }
                } catch (Exception e) {
                    goToNextScreen();
                    e.printStackTrace();
                }
            } else {
                goToNextScreen();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // mSplashThread is null when the ad path was taken, because only goToNextScreen creates
        // the thread.
        if (mSplashThread != null) {
            mSplashThread.interrupt();
        }
        super.onDestroy();
    }
}
