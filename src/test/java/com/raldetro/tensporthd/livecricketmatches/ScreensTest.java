/*
 * Robolectric tests of the search, view-all, genre and all-genre list screens. Each test first
 * launches the app to its home screen with Start.launch, which starts the stub server. It then
 * builds the screen under test from an intent, checks how many items its trendingList grid holds,
 * narrows that count with a SearchView query, and checks which activity and extras a tapped row
 * starts. The asserted counts depend on the data the stub server serves.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static com.raldetro.tensporthd.livecricketmatches.HomeTest.STORE;
import static com.raldetro.tensporthd.livecricketmatches.HomeTest.next;
import static com.raldetro.tensporthd.livecricketmatches.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllClickListener;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every screen tested here lays its items out in a view with the id trendingList, so one
     * lookup serves them all.
     */
    private static RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.trendingList);
    }

    /**
     * Passing false sets the query without submitting it, so only the query-text-change handling
     * runs. The adapter's item count afterwards is the filtered size.
     */
    private static int search(Activity screen, String query) {
        ((SearchView) screen.findViewById(R.id.searchView_Hit)).setQuery(query, false);
        return grid(screen).getAdapter().getItemCount();
    }

    @Test
    public void searchListsFiltersAndOpens() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        home.findViewById(R.id.searchImage).performClick();
        // The search icon's click only sends an intent. Robolectric does not start activities by
        // itself, so the test builds SearchActivity from the intent that home started.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, next(home, "SearchActivity")).setup().get();
        assertEquals(24, grid(screen).getAdapter().getItemCount());
        assertEquals(3, search(screen, "news"));
        // Tapping a row's viewallLayOut opens the item's info screen, with the item's shown name
        // passed in movieName.
        tap(grid(screen), "Newsroom Files", R.id.viewallLayOut);
        assertEquals("Newsroom Files", next(screen, "VideoInfoActivity").getStringExtra("movieName"));
        // A query that matches nothing leaves the grid empty, and the screen shows notFoundLayOut
        // instead.
        search(screen, "no such");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notFoundLayOut).getVisibility());
    }

    @Test
    public void viewAllOpensFromTheHomeAndListsEveryCategory() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // The shared ViewAllClickListener instance gets state 2 before home's started intent is
        // read for VideosAllActivity.
        ViewAllClickListener.getInstance().changeState(2);
        VideosAllActivity screen = Robolectric.buildActivity(VideosAllActivity.class, next(home, "VideosAllActivity")).setup().get();
        assertEquals(24, grid(screen).getAdapter().getItemCount());
        tap(grid(screen), "Live Score Desk", R.id.viewallLayOut);
        // A category row opens VideosResultActivity with the category's search keyword, which
        // differs from its shown name: "Live Score Desk" searches "cricket live".
        assertEquals("cricket live", next(screen, "VideosResultActivity").getStringExtra("Keyword"));
    }

    @Test
    public void genrePageSearchesAndOpensTheFilteredItem() throws Exception {
        Start.launch(new Intent());
        // genreMovie chooses the genre listed; "Action" yields two items.
        GenreVideosActivity screen = Robolectric.buildActivity(GenreVideosActivity.class, new Intent().putExtra("genreMovie", "Action")).setup().get();
        assertEquals(2, grid(screen).getAdapter().getItemCount());
        screen.findViewById(R.id.shareApppImage).performClick();
        assertEquals(1, search(screen, "chase"));
        tap(grid(screen), "Chase Mode", R.id.viewallLayOut);
        assertEquals("Chase Mode", next(screen, "VideoInfoActivity").getStringExtra("movieName"));

        // whichAdShow is static and shared by every test in the run, so its old value is kept here
        // and restored in finally, even when an assertion fails.
        int mode = AllElementsActivity.whichAdShow;
        try {
            AllElementsActivity.whichAdShow = 3;   // StartApp, on a genre with nothing to show
            Utilities.overAllCount = AllElementsActivity.adsShowenBackCount;   // this back press is an ad's turn
            GenreVideosActivity empty = Robolectric.buildActivity(GenreVideosActivity.class, new Intent().putExtra("genreMovie", "Curling")).setup().get();
            empty.onBackPressed();
            // waitFor runs the main looper for up to 20 s until isFinishing is true, so the finish
            // may come from a posted callback rather than from onBackPressed itself.
            Start.waitFor(empty::isFinishing);
        } finally {
            AllElementsActivity.whichAdShow = mode;
        }
    }

    @Test
    public void allGenrePageListsSearchesAndOpens() throws Exception {
        Start.launch(new Intent());
        AllGenreMoviesActivity screen = Robolectric.buildActivity(AllGenreMoviesActivity.class, new Intent()).setup().get();
        assertEquals(24, grid(screen).getAdapter().getItemCount());
        screen.findViewById(R.id.shareApppImage).performClick();
        assertEquals(1, search(screen, "tracker"));
        // "Score Tracker" is an app entry rather than a video, so its tap is checked against a
        // store link for its package instead of VideoInfoActivity.
        tap(grid(screen), "Score Tracker", R.id.viewallLayOut);
        next(screen, STORE + "com.example.scoretracker");
        // setQuery replaces the earlier text, so "laugh" filters the full list and not the tracker
        // result.
        search(screen, "laugh");
        tap(grid(screen), "Laugh Track", R.id.viewallLayOut);
        assertEquals("Laugh Track", next(screen, "VideoInfoActivity").getStringExtra("movieName"));
    }
}
