/*
 * These tests open category result screens end to end and compare the rows they fill with what the
 * server holds. A category is opened either by tapping its home tile or by calling
 * Utilities.passDataBySelection as the home screen does. next() then turns the intent that was
 * started into the next activity, and the helpers read row titles and thumbnails, search the view
 * tree and inject touch drags that scroll a ListView to its end. Expected titles come from the
 * server's youtube.json, filtered in file order. One test points Constant.apiUrl at a free
 * loopback port where nothing listens, then opens a socket relay there to port 443 so the retry
 * succeeds. Static values a test changes are restored in finally blocks.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUiAutomation;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The YouTube list, the Dailymotion list and the single result, opened from a category. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @Test
    public void playlistCategoryListsItsVideosAndOpensThemAndSearch() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        tapTile(home, "Cricket Highlights");
        // next consumes the intent the tile tap started and fails if it targets another screen.
        VideosResultActivity screen = next(home, VideosResultActivity.class);
        View list = screen.findViewById(R.id.videoLV);
        // The expected titles are every video whose playlists array holds this id. The quotes
        // around the id keep a longer id that merely starts with it from matching.
        List<String> expected = youtube(v -> v.getJSONArray("playlists").toString().contains("\"PLstubCricket\""));
        // The count is awaited first, so the order comparison below runs only once the whole page
        // has arrived.
        Start.waitFor(() -> titles(list).size() == expected.size());
        assertEquals(expected, titles(list));
        // Thumbnails load after the rows do, so the test waits until no row shows a null drawable.
        Start.waitFor(() -> !thumbnails(list).contains(null));
        for (Drawable thumbnail : thumbnails(list)) {   // the launcher icon stands for one the replacement did not serve
            assertNotEquals(R.drawable.ic_launcher, shadowOf(thumbnail).getCreatedFromResId());
        }
        ((ViewGroup) list).getChildAt(1).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("stubvidcr02", video.getStringExtra("videoId"));
        screen.findViewById(R.id.shareApppImage).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchCategoryLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        Categories_Model trailers = new Categories_Model();
        trailers.setName("Trailers");
        trailers.setKeyword("trailer");
        // Expected count: eight rows on the first page, then ten after the next page is loaded.
        trailers.setMax_records("8");   // ten trailers: a first page of eight, more than the screen shows
        // Position 0 of this one-element list, ad mode 0, four empty ad ids, search_bar "1" and
        // video_results_from "1".
        Utilities.passDataBySelection(home, new ArrayList<>(Arrays.asList(trailers)), 0, 0, "", "", "", "", "1", "1");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);   // as on a phone's touch screen
        VideosResultActivity screen = next(home, VideosResultActivity.class);
        ListView list = screen.findViewById(R.id.videoLV);
        Start.waitFor(() -> titles(list).size() == 8);
        // A last visible position below 7 shows that not all eight rows fit on screen, so the end
        // can only be reached by scrolling.
        assertTrue(list.getLastVisiblePosition() < 7);
        while (list.canScrollList(1)) {   // a user's drags up the screen, to the last row
            drag(list);
        }
        // Reaching the last row loads the next page: 8 + 2 = 10 rows, every video titled with
        // "Trailer".
        Start.waitFor(() -> titles(list).size() == 10);
        assertEquals(youtube(v -> v.getString("title").contains("Trailer")), titles(list));
        // The list has grown, so it is scrolled to its end again before the last row is tapped.
        while (list.canScrollList(1)) {
            drag(list);
        }
        // After the scroll, the last attached child is the tenth row.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals("stubvidmv10", shadowOf(screen).getNextStartedActivity().getStringExtra("videoId"));
    }

    @Test
    public void failedFirstLoadOffersRetryAndRetryLoads() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        int port;
        // Port 0 asks the system for a free port. The socket closes when the try block ends,
        // leaving a port where nothing listens.
        try (ServerSocket probe = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        String apiUrl = Constant.apiUrl;
        Constant.apiUrl = "https://www.googleapis.com:" + port + "/youtube/v3/";   // nothing listens there yet
        try {
            open(home, "Cricket Highlights", "1");
            VideosResultActivity screen = next(home, VideosResultActivity.class);
            // ProgressDialog extends AlertDialog, so the loading dialog has to be skipped to catch
            // the error dialog.
            Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Error: Internet connection problem.", shadowOf(retry).getMessage().toString());
            try (ServerSocket relay = relayTo443(port)) {   // now the server can be reached
                // The relay is already listening when the button is clicked, so the reload reaches
                // the server.
                retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                View list = screen.findViewById(R.id.videoLV);
                // This playlist holds seven videos; the first row shows the first of them.
                Start.waitFor(() -> titles(list).size() == 7);
                assertEquals("Cricket Highlights: Final Day at the Oval", titles(list).get(0));
            }
        } finally {
            // Constant.apiUrl is static, so it is restored even when an assertion fails; otherwise
            // tests that run later in the same JVM would keep the dead port.
            Constant.apiUrl = apiUrl;
        }
    }

    @Test
    public void dailymotionCategoryListsWhatTheSearchFindsAndOpensThePlayer() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        open(home, "Live Score Desk", "0");   // keyword "cricket live"
        GetAllResultsOfVideoActivity screen = next(home, GetAllResultsOfVideoActivity.class);
        View list = screen.findViewById(R.id.homeScreenList);
        // The search finds two videos; the titles are compared in the order the server answers
        // them.
        Start.waitFor(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Cricket Live from the Stadium", "Cricket Live Commentary Replay"), titles(list));
        ((ViewGroup) list).getChildAt(1).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(DMPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("x8stub08", player.getStringExtra("videoKey"));

        Categories_Model weather = new Categories_Model();   // a keyword with an ampersand, in StartApp mode (3)
        weather.setName("Weather");
        weather.setKeyword("News & Weather");
        // The one-element list at position 0, in ad mode 3, with video_results_from "0".
        Utilities.passDataBySelection(home, new ArrayList<>(Arrays.asList(weather)), 0, 3, "", "", "", "", "1", "0");
        GetAllResultsOfVideoActivity startApp = next(home, GetAllResultsOfVideoActivity.class);
        View found = startApp.findViewById(R.id.homeScreenList);
        Start.waitFor(() -> titles(found).size() > 0);
        // The ampersand survives the request, so the search finds the single video whose title
        // holds the whole keyword.
        assertEquals(Arrays.asList("News & Weather Tonight"), titles(found));
        ((ViewGroup) found).getChildAt(0).performClick();   // an ad's turn: no StartApp ad shows, so the player opens
        // Here the player starts only after the ad step, not during the click. peek waits without
        // consuming the intent, and the get below takes it.
        Start.waitFor(() -> shadowOf(startApp).peekNextStartedActivity() != null);
        assertEquals("x8stub11", shadowOf(startApp).getNextStartedActivity().getStringExtra("videoKey"));
    }

    @Test
    public void dailymotionWithNoResultOrOfflineShowsNoRowsAndSaysWhy() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        Categories_Model none = new Categories_Model();
        none.setName("Curling");
        none.setKeyword("curling");
        Utilities.passDataBySelection(home, new ArrayList<>(Arrays.asList(none)), 0, 0, "", "", "", "", "1", "0");
        GetAllResultsOfVideoActivity screen = next(home, GetAllResultsOfVideoActivity.class);
        // The loading view is hidden once the search has finished, so the empty list is checked
        // only after that.
        Start.waitFor(() -> screen.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.homeScreenList)).getChildCount());

        // With no active network, the screen shows its not-found layout with the connection
        // message instead of searching.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Utilities.passDataBySelection(home, new ArrayList<>(Arrays.asList(none)), 0, 0, "", "", "", "", "1", "0");
        GetAllResultsOfVideoActivity offline = next(home, GetAllResultsOfVideoActivity.class);
        assertEquals("Please Connect Internet First.", ((TextView) offline.findViewById(R.id.notextfound)).getText().toString());
        assertTrue(offline.findViewById(R.id.notFoundLayOut).isShown());
    }

    @Test
    public void singleVideoCategoryShowsItsNameAndOpensItsUrl() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // Passes the current video_results_from unchanged, so the screen the category normally
        // opens is the one checked.
        open(home, "Final Over Replay", AllElementsActivity.video_results_from);
        GetSingleResultOfVideoActivity screen = next(home, GetSingleResultOfVideoActivity.class);
        assertEquals("Final Over Replay", ((TextView) screen.findViewById(R.id.videoTitle)).getText().toString());
        ImageView image = screen.findViewById(R.id.videoThumb);   // the category's image replaces the placeholder
        // The thumb starts as the transparent placeholder; the test waits until another drawable
        // has replaced it.
        Start.waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.transparent_image);
        screen.findViewById(R.id.relativeLayoutMain).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.app-backend.example/media/final_over.mp4", web.getStringExtra("movieURL"));

        // The ad mode is saved and put back in finally, so later tests see the old value even if
        // open throws.
        int mode = AllElementsActivity.whichAdShow;
        try {
            AllElementsActivity.whichAdShow = 3;   // StartApp: no ad shows, so the tap opens the page too
            // open reads the static mode while building its call, so the mode can be restored
            // right after it.
            open(home, "Final Over Replay", "1");
        } finally {
            AllElementsActivity.whichAdShow = mode;
        }
        GetSingleResultOfVideoActivity startApp = next(home, GetSingleResultOfVideoActivity.class);
        startApp.findViewById(R.id.relativeLayoutMain).performClick();
        // In this mode the page opens only after the ad step, so the test waits for the start
        // instead of reading it at once.
        Start.waitFor(() -> shadowOf(startApp).peekNextStartedActivity() != null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(startApp).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the home tile with that name, as a user does. */
    private static void tapTile(HomeScreenActivity home, String name) {
        // find matches the exact text. The loop then climbs from that TextView, itself included,
        // to the nearest view that has a click listener, which gets the click.
        View view = find(home.findViewById(R.id.homeScreenList), name);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order; returns the first TextView whose text equals the given
     * one, or null. Views that are not ViewGroups skip the loop.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the category as the home screen does, with the given video_results_from. */
    private static void open(HomeScreenActivity home, String name, String videoResultsFrom) {
        ArrayList<Categories_Model> all = AllElementsActivity.completeDataList;
        int position = 0;
        // A linear search by exact name; a name not in the list runs past its end and get throws
        // IndexOutOfBoundsException.
        while (!all.get(position).getName().equals(name)) {
            position++;
        }
        Utilities.passDataBySelection(home, all, position, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner,
                AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial,
                AllElementsActivity.search_bar, videoResultsFrom);
    }

    /** A finger put on the lower part of the view, moved up over half its height and lifted. */
    private static void drag(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The touch starts at the horizontal centre and 80% of the way down the view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        // Eleven events 50 ms apart: DOWN at step 0, MOVE at steps 1 to 9, UP at step 10. Math.min
        // keeps UP at the same point as the last MOVE. Each step moves up one sixteenth of the
        // height, nine steps in all. With a height of 1600 the finger goes from y 1280 to 380,
        // 9/16 of the height.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down + step * 50, action,
                    x, y - Math.min(step, 9) * view.getHeight() / 16f, 0));
        }
        // Two seconds of main-looper time let the fling finish and any page load it triggers get
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the next started intent, so each call moves on to the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The titles of the rows a list holds, on the screen or scrolled off it. */
    private static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        if (list instanceof ListView) {
            // A ListView builds rows only for what is on screen. Asking its adapter for every
            // position, with no view to recycle, also reads the rows scrolled off the screen.
            Adapter rows = ((ListView) list).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                titles.add(((TextView) rows.getView(i, null, (ViewGroup) list).findViewById(R.id.videoTitle)).getText().toString());
            }
            return titles;
        }
        // Any other list is read from its attached children only, so rows off the screen are not
        // counted.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.videoTitle)).getText().toString());
        }
        return titles;
    }

    /** The thumbnails the rows of a list show, null while one is loading. */
    private static List<Drawable> thumbnails(View list) {
        List<Drawable> images = new ArrayList<>();
        // Only attached children are read; a null entry means that row's image has not been set
        // yet.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            images.add(((ImageView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.videoThumb)).getDrawable());
        }
        return images;
    }

    /**
     * A predicate that may throw, so JSON lookups such as getJSONArray can be used directly inside
     * a lambda.
     */
    interface Pick {
        boolean test(JSONObject video) throws Exception;
    }

    /** The titles of the videos in the replacement's youtube.json that the pick takes, in order. */
    private static List<String> youtube(Pick pick) throws Exception {
        // The server's data file, read as UTF-8; only its top-level "videos" array is used.
        JSONArray videos = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/youtube.json")), "UTF-8"))
                .getJSONArray("videos");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            if (pick.test(videos.getJSONObject(i))) {
                titles.add(videos.getJSONObject(i).getString("title"));
            }
        }
        return titles;
    }

    /** Listens on the port and passes every connection on to the replacement server's https port. */
    private static ServerSocket relayTo443(int port) throws IOException {
        // Binds the port probed earlier, so the apiUrl that was already set starts reaching a
        // listener.
        ServerSocket relay = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            // Each accepted connection is paired with a new socket to loopback port 443, with one
            // copier thread per direction. The loop ends when closing the relay makes accept
            // throw, which daemon swallows.
            while (true) {
                Socket in = relay.accept();
                Socket out = new Socket(InetAddress.getLoopbackAddress(), 443);
                daemon(() -> copy(in, out));
                daemon(() -> copy(out, in));
            }
        });
        return relay;
    }

    private static void copy(Socket from, Socket to) throws IOException {
        // Copies until the source reaches end of stream. Shutting down only the output lets the
        // other side see end of stream while the reverse direction keeps flowing.
        from.getInputStream().transferTo(to.getOutputStream());
        to.shutdownOutput();
    }

    interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // the relay closed or a side hung up
            }
        });
        // Daemon threads do not keep the JVM alive after the tests finish, even while a copier is
        // still blocked on a socket.
        thread.setDaemon(true);
        thread.start();
    }
}
