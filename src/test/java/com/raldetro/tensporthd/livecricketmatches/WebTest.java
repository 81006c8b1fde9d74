/*
 * Drives WebViewActivity, WebViewPlayer, WebViewPlayActivity and DisclaimerActivity through
 * Robolectric's ShadowWebView. The tests check which URL each screen loads and which activity and
 * extras an in-page link starts through the screen's own WebViewClient. They also check how Back
 * walks the page history before closing, and what the error dialog says when the device is offline
 * or a load fails. Each test launches the home screen first and uses DetailTest helpers to open
 * items and switch the network state.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static com.raldetro.tensporthd.livecricketmatches.DetailTest.open;
import static com.raldetro.tensporthd.livecricketmatches.DetailTest.tap;
import static com.raldetro.tensporthd.livecricketmatches.DetailTest.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** WebViewActivity, WebViewPlayer, WebViewPlayActivity and DisclaimerActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Every in-page link below starts with this base and differs only in its query parameters.
     */
    private static final String PAGE = "http://www.app-backend.example/as/page.php?";

    /** An in-page link, as the screen's own WebViewClient gets it. */
    private static Intent follow(Activity activity, WebView webView, String url) {
        // The client returning true means it handled the link itself instead of letting the
        // WebView load it. getNextStartedActivity then gives the started intent, or null when none
        // was started.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An item link loads in place and sets the item; a player link opens the player of its Pro_resolution with the item's cached streams. */
    private static void playerLinks(Activity activity, WebView webView) {
        assertNull(follow(activity, webView, PAGE + "itemID=10&itemGenre=Crime"));
        assertEquals(PAGE + "itemID=10&itemGenre=Crime", shadowOf(webView).getLastLoadedUrl());
        // This link carries no itemID, yet the player gets itemID 10 and that item's stream,
        // carried over from the item link above, so the order of these steps matters.
        Intent player = follow(activity, webView, PAGE + "movurl=abc&Pro_resolution=1");
        // Pro_resolution 1 opens FullscreenActivity, 2 opens PlayerActivity and 0 opens
        // VideoViewActivity.
        assertEquals("FullscreenActivity", target(player));
        assertEquals("10", player.getStringExtra("itemID"));
        assertEquals("http://www.app-backend.example/media/movie_clip.mp4", player.getStringExtra("movieURL1"));
        // This link names item 25 itself, so the stream passed on is item 25's clip rather than
        // item 10's.
        player = follow(activity, webView, PAGE + "itemID=25&itemGenre=Football&movurl=abc&Pro_resolution=2");
        assertEquals("PlayerActivity", target(player));
        assertEquals("http://www.app-backend.example/media/offline.mp4", player.getStringExtra("movieURL"));
        // With Pro_resolution 0, movurl is passed on unchanged as videoId instead of being looked
        // up as a stream.
        player = follow(activity, webView, PAGE + "movurl=stubvidmv01&Pro_resolution=0");
        assertEquals("VideoViewActivity", target(player));
        assertEquals("stubvidmv01", player.getStringExtra("videoId"));
        assertNull(follow(activity, webView, PAGE + "movurl=abc"));   // no Pro_resolution: nothing opens, and the screen stays
    }

    /** Back walks the page history (as a real WebView keeps it) first, and leaves when there is none. */
    private static void back(Activity activity, WebView webView) {
        // Two pushed entries allow exactly one goBack. The first Back goes back and the screen
        // stays open; the second finds no history left and finishes the screen.
        ShadowWebView history = shadowOf(webView);
        history.pushEntryToHistory(PAGE + "a");
        history.pushEntryToHistory(PAGE + "b");
        activity.onBackPressed();
        assertEquals(1, history.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewActivity() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // Item 24's play button leads to WebViewActivity, which loads the item's offline clip as
        // its page.
        VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, open(home, "24", false)).setup().get();
        Intent intent = tap(info, info.findViewById(R.id.playTEXT));
        // The network is switched on after the tap but before the screen is built, because the
        // screen checks connectivity when it is created, as the offline run below shows.
        DetailTest.networks(home, true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("http://www.app-backend.example/media/offline.mp4", shadowOf(webView).getLastLoadedUrl());
        playerLinks(web, webView);
        back(web, webView);

        // Offline, the page is not loaded and the screen says why.
        DetailTest.networks(home, false);
        // The same intent is rebuilt with the network off: no URL is loaded, and the dialog's
        // errorTv gives the reason.
        web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("No internet connection available.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.errorTv)).getText().toString());
    }

    @Test
    public void webViewPlayer() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        DetailTest.networks(home, true);
        // Its page bases are hidden by the code and decode to null here: only what it appends shows.
        VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, open(home, "8", false)).setup().get();
        Intent play = tap(info, info.findViewById(R.id.playTEXT));   // pro_resolution "0": WebViewPlayer with the YouTube id
        assertEquals("WebViewPlayer", target(play));
        WebViewPlayer player = Robolectric.buildActivity(WebViewPlayer.class, play).setup().get();
        WebView webView = player.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().endsWith("stubvidmv01"));
        playerLinks(player, webView);
        // On this screen the shareApppImage icon starts SearchActivity rather than a share.
        assertEquals("SearchActivity", target(tap(player, player.findViewById(R.id.shareApppImage))));
        back(player, webView);

        // pro_type "3" with no link: the genre page of the movie.
        info = Robolectric.buildActivity(VideoInfoActivity.class, open(home, "13", false)).setup().get();
        player = Robolectric.buildActivity(WebViewPlayer.class, tap(info, info.findViewById(R.id.playTEXT))).setup().get();
        // Only the query suffix is compared, as with the video id above.
        assertTrue(shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("itemGenre=Action&appPreId=211&pro_type=3&video_results_from=1"));
    }

    @Test
    public void failedPageIsHiddenBehindTheErrorDialog() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        DetailTest.networks(home, true);
        // The home screen's privacyTXT opens WebViewPlayActivity.
        WebViewPlayActivity privacy = Robolectric.buildActivity(WebViewPlayActivity.class, tap(home, home.findViewById(R.id.privacyTXT))).setup().get();
        WebView webView = privacy.findViewById(R.id.webView);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The error is fed straight to the screen's own
        // client, since the shadow WebView fetches nothing.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", shadowOf(webView).getLastLoadedUrl());
        // The page is hidden through the looper, so the test runs the looper until the page turns
        // INVISIBLE before it reads the dialog.
        Start.waitFor(() -> webView.getVisibility() == View.INVISIBLE);
        assertEquals("Cannot connect to server.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.errorTv)).getText().toString());

        // The user leaves as an error comes in: the page is paused, then dropped, and no dialog shows for the closed screen.
        ActivityController<WebViewPlayActivity> left = Robolectric.buildActivity(WebViewPlayActivity.class, tap(home, home.findViewById(R.id.privacyTXT))).setup();
        WebView page = left.get().findViewById(R.id.webView);
        // The latest dialog before this screen's error is kept, so the check below can prove that
        // no newer dialog was made.
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", shadowOf(page).getLastLoadedUrl());
        // The screen is paused right after the error, before the looper runs, so any dialog from
        // that error could only come after the screen is gone.
        left.pause();
        assertTrue(shadowOf(page).wasOnPauseCalled());
        left.stop().destroy();
        // A condition that is already true makes waitFor run the main looper once for 50 ms,
        // letting any posted error handling run after destroy.
        Start.waitFor(() -> true);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
