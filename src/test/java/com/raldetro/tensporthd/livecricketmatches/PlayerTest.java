/*
 * These tests drive the player screens under Robolectric, reaching each one through the taps a
 * user makes. The path is: the home screen is launched, a category's info screen is built, its
 * "Server 1" text is tapped, and the intent that tap starts is handed to the player activity.
 * Stream failures are made in two ways: by putting an unreachable URL into the intent's extras, or
 * by calling the VideoView's error listener directly. The checks cover the loading dialog, the
 * keep-screen-on window flag, the URI each error moves to, and the URL loaded into the embed web
 * views.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static com.raldetro.tensporthd.livecricketmatches.DetailTest.open;
import static com.raldetro.tensporthd.livecricketmatches.DetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The players, each opened by the tap that opens it in the app. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * An unreachable media URL, used to make a stream fail. Category 9's first stream also carries
     * it, as fullscreenActivity asserts.
     */
    private static final String OFFLINE = "http://www.app-backend.example/media/offline.mp4";

    /** The player a tap on "Server 1" of this category's info screen opens. */
    private static Intent server(HomeScreenActivity home, String itemId) {
        // The info screen is built from the intent DetailTest.open gives for this item id. tap
        // then answers the intent that the click on the server text starts.
        NextVideosInfoActivity next = Robolectric.buildActivity(NextVideosInfoActivity.class, open(home, itemId, true)).setup().get();
        return tap(next, next.findViewById(R.id.serverOneTEXT));
    }

    private static boolean keepsScreenOn(Activity activity) {
        // Masks the window's flag bits with FLAG_KEEP_SCREEN_ON; a nonzero result means the flag
        // is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void playerActivity() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // movieURL fails, movieURL1 plays (movieURL2 made to fail too): the loading dialog goes once it is ready.
        Intent intent = server(home, "10").putExtra("movieURL2", OFFLINE);
        Activity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // The dialog is taken right after setup, while the first stream is still being tried, so
        // the wait below sees it go away.
        Dialog loading = ShadowDialog.getLatestDialog();
        Start.waitFor(() -> !loading.isShowing());
        assertTrue(keepsScreenOn(player));

        // When every stream fails, the screen may sleep again.
        intent.putExtra("movieURL1", OFFLINE);
        // The same intent is reused, now with all three stream URLs failing.
        Activity failing = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Start.waitFor(() -> !keepsScreenOn(failing));
        // After giving up, the player still leaves the loading dialog on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fullscreenActivity() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        FullscreenActivity fullscreen = Robolectric.buildActivity(FullscreenActivity.class, server(home, "9")).setup().get();
        ViewGroup bvp = fullscreen.findViewById(R.id.bvp);
        VideoView videoView = null;
        // Finds the VideoView among the direct children of the bvp container; if there are
        // several, the last one wins.
        for (int i = 0; i < bvp.getChildCount(); i++) {
            if (bvp.getChildAt(i) instanceof VideoView) videoView = (VideoView) bvp.getChildAt(i);
        }
        ShadowVideoView video = shadowOf(videoView);
        assertEquals(OFFLINE, video.getVideoURIString());
        // Each playback error moves on to the next stream; movieURL3 is empty, so the last one stays.
        video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("http://www.app-backend.example/media/movie_clip.mp4", video.getVideoURIString());
        video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("http://www.app-backend.example/media/match_clip.mp4", video.getVideoURIString());
        // There is no non-empty URL left to move to, so the URI stays the same.
        video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("http://www.app-backend.example/media/match_clip.mp4", video.getVideoURIString());
    }

    @Test
    public void videoViewAndDailymotion() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // Category 8's Server 1 leads to the web-view player, which loads the YouTube embed URL
        // with autoplay.
        Activity youtube = Robolectric.buildActivity(VideoViewActivity.class, server(home, "8")).setup().get();
        assertEquals("https://www.youtube.com/embed/stubvidmv01?autoplay=1", shadowOf((WebView) youtube.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(youtube).getResultCode());

        // A Dailymotion result (video_results_from "0") opens DMPlayer with its id.
        Utilities.passDataBySelection(home, AllElementsActivity.completeDataList, 0, 0, "", "", "", "", "1", "0");
        GetAllResultsOfVideoActivity results = Robolectric.buildActivity(GetAllResultsOfVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = results.findViewById(R.id.homeScreenList);
        // The rows arrive asynchronously, so the test polls until the first one is laid out.
        Start.waitFor(() -> list.getChildCount() > 0);
        Intent dm = tap(results, list.getChildAt(0));
        Activity dmPlayer = Robolectric.buildActivity(DMPlayer.class, dm).setup().get();
        // The embed URL is the Dailymotion prefix followed by the videoKey extra that the row tap
        // put in the intent.
        assertEquals("https://www.dailymotion.com/embed/video/" + dm.getStringExtra("videoKey"),
                shadowOf((WebView) dmPlayer.findViewById(R.id.dailymotionPlayer)).getLastLoadedUrl());
    }
}
