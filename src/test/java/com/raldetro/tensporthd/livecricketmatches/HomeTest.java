/*
 * Robolectric tests of start-up and the home screen. The helpers read the config file, store it as
 * the cached Categories, pop and check the next started intent, and tap a named cell in a grid.
 * The tests cover showing and storing the config, rotation, the slider stopping once its screen is
 * gone, and the splash path from a notification. They also cover taps on slider pages and section
 * cells, an offline start from the cache, and an inactive config. Two tests change the static
 * AllElementsActivity.video_results_from and put it back in finally.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.models.Categories;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The prefix of a store page URL; a package name is appended to it.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    static JSONObject config() throws Exception {
        // The path is relative to the working directory the tests run from, and the bytes are
        // decoded as UTF-8.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json")), "UTF-8"));
    }

    static void cache(String config) {
        // The text is wrapped in Categories and stored through DatabaseHandler as the cached
        // config.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addCategories(new Categories(config));
    }

    /** The next screen the activity started: its class's simple name, else the intent's data. */
    static Intent next(Activity from, String where) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // With no component, as for a web link or a chooser, the data string is compared;
        // otherwise the simple class name after the last dot is.
        assertEquals(where, i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName().replaceAll(".*\\.", ""));
        return i;
    }

    /** Taps the view with the given id in the grid cell that shows the name. */
    static void tap(RecyclerView grid, String name, int id) throws Exception {
        Start.waitFor(() -> true);
        // Only cells that are laid out are children, so a name scrolled out of view fails with the
        // list of texts that were shown.
        for (int c = 0; c < grid.getChildCount(); c++) {
            if (Start.texts(grid.getChildAt(c)).contains(name)) {
                grid.getChildAt(c).findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + Start.texts(grid));
    }

    @Test
    public void startReachesHomeWithTheConfigAndStoresIt() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        List<String> shown = Start.texts(home.findViewById(R.id.homeScreenList));
        assertTrue(shown.containsAll(List.of("Live Sports/News Channels", "Cricket Highlights", "Sports Radio", "Cup Final Film")));
        assertFalse(shown.contains("Archive Channel"));
        List<Categories> rows = new DatabaseHandler(home).getAllCategories();
        // Both sides are parsed and printed by JSONObject, so layout differences between the file
        // and the stored copy don't count; the last row read is the one compared.
        assertEquals(config().toString(), new JSONObject(rows.get(rows.size() - 1).getCategories_data()).toString());

        ActivityController<HomeScreenActivity> turned = Robolectric.buildActivity(HomeScreenActivity.class,
                new Intent().putExtra("data", config().toString())).setup();
        turned.recreate();   // as on a rotation: the home fragment comes back once, with no second one on top
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());

        // Once the home screen is closed its slider no longer turns: two ticks of its 3 s timer pass unseen.
        RecyclerView sections = turned.get().findViewById(R.id.homeScreenList);
        Start.waitFor(() -> sections.getChildCount() > 0);
        // The first row of the section list holds the slider pager.
        ViewPager slider = sections.getChildAt(0).findViewById(R.id.pager);
        turned.pause().stop().destroy();
        int page = slider.getCurrentItem();
        // 6.5 s spans the timer's ticks at 3 s and 6 s, so a timer still running would have had
        // two chances to move the page.
        Thread.sleep(6500);
        Start.waitFor(() -> true);
        assertEquals(page, slider.getCurrentItem());
    }

    @Test
    public void splashFromANotificationTriesTheInterstitialFirst() throws Exception {
        // Only the cache is filled; the splash gets no data extra.
        cache(config().toString());
        // The ad's no fill opens the home screen at once, where the plain path waits 2 s.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("fromWhich", "1")).setup().get();
        next(intro, "HomeScreenActivity");
        // The splash finishes itself after starting home.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void sliderAndSectionTapsOpenTheirScreens() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        RecyclerView rows = home.findViewById(R.id.homeScreenList);
        ViewPager slider = rows.getChildAt(0).findViewById(R.id.pager);
        // The expected target of each of the three slides, in page order: a playlist, a store link
        // and a single video.
        String[] slides = {"VideosResultActivity", STORE + "com.example.livescore", "GetSingleResultOfVideoActivity"};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            ((View) slider.getAdapter().instantiateItem(new FrameLayout(home), i)).findViewById(R.id.image).performClick();
            opened[i] = next(home, slides[i]);
        }
        assertEquals("PLstubCricket", opened[0].getStringExtra("PlayListCode"));
        assertTrue(opened[2].getStringExtra("movieURL").endsWith("/final_over.mp4"));

        RecyclerView one = rows.getChildAt(1).findViewById(R.id.seasonList);
        tap(one, "Cricket Highlights", R.id.categoryLayOut);
        assertEquals("PLstubCricket", next(home, "VideosResultActivity").getStringExtra("PlayListCode"));
        tap(one, "Final Over Replay", R.id.categoryLayOut);
        assertTrue(next(home, "GetSingleResultOfVideoActivity").getStringExtra("movieURL").endsWith("/final_over.mp4"));
        tap(one, "Newsroom Files", R.id.categoryLayOut);
        assertEquals("A. Director", next(home, "VideoInfoActivity").getStringExtra("movieDirector"));
        tap(one, "Score Tracker", R.id.categoryLayOut);
        next(home, STORE + "com.example.scoretracker");
        String from = AllElementsActivity.video_results_from;
        try {
            // With "0", a keyword category opens a search for its keyword, here "news".
            AllElementsActivity.video_results_from = "0";
            tap(one, "World News", R.id.categoryLayOut);
            assertEquals("news", next(home, "GetAllResultsOfVideoActivity").getStringExtra("videoKey"));
        } finally {
            AllElementsActivity.video_results_from = from;
        }
    }

    @Test
    public void offlineStartReadsTheCachedConfig() throws Exception {
        JSONObject cached = config();
        // The renamed first category marks the cached copy, so this name on screen can only come
        // from the cache.
        cached.getJSONArray("Categories").getJSONObject(0).put("name", "Cached Highlights");
        cache(cached.toString());
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device count as offline for this start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeScreenActivity home = Start.launch(new Intent());
        assertTrue(Start.texts(home.findViewById(R.id.homeScreenList)).contains("Cached Highlights"));
    }

    @Test
    public void inactiveConfigShowsNothingAndSkipsTheNotificationAd() throws Exception {
        JSONObject off = config();
        off.getJSONObject("App_Details").put("active", "0");
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, new Intent().putExtra("data", off.toString())).setup().get();
        // With active set to "0", the section list and the drawer are empty and completeDataList
        // is cleared.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.homeScreenList)).getAdapter().getItemCount());
        assertEquals(0, ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertTrue(AllElementsActivity.completeDataList.isEmpty());

        cache(off.toString());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("fromWhich", "1")).setup().get();
        // Nothing starts at once; the waitFor then requires a screen to start later.
        assertNull(shadowOf(intro).getNextStartedActivity());
        Start.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
    }
}
