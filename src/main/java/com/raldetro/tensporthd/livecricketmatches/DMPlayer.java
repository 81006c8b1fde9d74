/*
 * Plays one Dailymotion video full screen, taking its id from the videoKey intent extra. It
 * forwards pause and resume to the player view so that playback follows the activity lifecycle.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dailymotion.android.player.sdk.PlayerWebView;

public class DMPlayer extends AppCompatActivity {
    PlayerWebView dailymotionPlayer;
    private Intent extrasIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the title bar and
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dmplayer);
        extrasIntent = getIntent();
        String videoId= extrasIntent.getStringExtra("videoKey");
        dailymotionPlayer  = findViewById(R.id.dailymotionPlayer);
        dailymotionPlayer.load(videoId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dailymotionPlayer != null)
            dailymotionPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dailymotionPlayer!=null)
            dailymotionPlayer.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (dailymotionPlayer!=null)
            dailymotionPlayer.onResume();
    }
}
