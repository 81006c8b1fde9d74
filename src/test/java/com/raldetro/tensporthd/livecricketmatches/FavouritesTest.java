/*
 * Robolectric tests of the favourites fragment. show stores the chosen categories through
 * DatabaseHandler, adds a FavCategoriesActivity fragment to a bare host activity, and keeps the
 * host controller and the fragment view in fields. tap clicks one cell and returns the intent it
 * starts. The tests check the listed names and which screen each favourite opens, depending on
 * AllElementsActivity.video_results_from. They also check the empty state, and that a tap still
 * works after a genre page has been shown over the host.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The favourites fragment, shown in a plain host activity (nothing in the app adds it). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Kept so that tap can read started intents and a test can pause and resume the host.
     */
    private ActivityController<AppCompatActivity> host;
    /**
     * The fragment's root view, set by show and null until then.
     */
    private View fav;

    /** Stores the config's categories with these item_IDs as favourites, then shows the fragment. */
    private void show(String... itemIds) {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (Categories_Model c : AllElementsActivity.completeDataList) {
            // The ids list is rebuilt for each category; an empty itemIds array matches none of
            // them.
            if (Arrays.asList(itemIds).contains(c.getItem_ID())) {
                db.addCategoryFav_UnFav(c);
            }
        }
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FavCategoriesActivity fragment = new FavCategoriesActivity();
        // commitNow adds the fragment at once, and idling the main looper then runs any work
        // queued on the main thread before the view is read.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fav = fragment.getView();
    }

    /** Taps the favourite at this position and answers the screen it starts. */
    private Intent tap(int position) throws Exception {
        RecyclerView list = fav.findViewById(R.id.favList);
        // A holder exists only once the list has laid out that position, so the click waits for
        // it.
        Start.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewallLayOut).performClick();
        // The start can come after the click returns, so this waits for an intent before popping
        // it.
        Start.waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void listsTheFavouritesAndATapOpensTheItemByVideoResultsFrom() throws Exception {
        // The home launch comes first, because show picks its favourites from
        // AllElementsActivity.completeDataList.
        Start.launch(new Intent());
        show("1", "2", "8");
        // Three ids are stored and three names show in this order, each at the position tap uses
        // below.
        assertEquals(Arrays.asList("Cricket Highlights", "Live Score Desk", "Stand-up Nights"), Start.texts(fav));
        // video_results_from is static and shared, so the test saves it here and restores it in
        // finally.
        String from = AllElementsActivity.video_results_from;
        try {
            // "1" (the config's): passData, the category's YouTube playlist.
            Intent list = tap(0);
            assertEquals(VideosResultActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("1", list.getStringExtra("IsPlayList"));
            assertEquals("PLstubCricket", list.getStringExtra("PlayListCode"));
            // Any other value: passDataBySelection, here a Dailymotion search for the keyword.
            AllElementsActivity.video_results_from = "0";
            Intent search = tap(1);
            assertEquals(GetAllResultsOfVideoActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("cricket live", search.getStringExtra("videoKey"));
            // A stored movie (pro_type "1") opens its detail page.
            Intent movie = tap(2);
            assertEquals(VideoInfoActivity.class.getName(), movie.getComponent().getClassName());
            assertEquals("1", movie.getStringExtra("movieType"));
            assertEquals("Comedy", movie.getStringExtra("movieGenre"));
        } finally {
            AllElementsActivity.video_results_from = from;
        }
    }

    @Test
    public void withNoFavouritesShowsTheNotFoundText() {
        // With no ids nothing is stored, so the fragment shows its not-found text and never sets
        // an adapter.
        show();
        assertEquals(View.VISIBLE, fav.findViewById(R.id.notextfound).getVisibility());
        assertNull(((RecyclerView) fav.findViewById(R.id.favList)).getAdapter());
    }

    /** A genre page takes the tap listener over in its onResume; back on the favourites, a tap is theirs again. */
    @Test
    public void afterAGenrePageATapStillOpensTheFavourite() throws Exception {
        Start.launch(new Intent());
        show("1");
        // Pausing the host, starting the genre page, then resuming the host before destroying the
        // page follows the order of going back from that page.
        host.pause();
        ActivityController<GenreVideosActivity> genre = Robolectric.buildActivity(GenreVideosActivity.class,
                new Intent(host.get(), GenreVideosActivity.class).putExtra("genreMovie", "Comedy")).setup();
        genre.pause();
        host.resume();
        genre.stop().destroy();
        Intent next = tap(0);
        assertEquals(VideosResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PLstubCricket", next.getStringExtra("PlayListCode"));
    }
}
