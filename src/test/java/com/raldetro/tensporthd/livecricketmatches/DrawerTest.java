/*
 * Robolectric tests of the home screen's navigation drawer and its exit sheet. Each test taps a
 * view on a launched HomeScreenActivity and checks the next started intent through HomeTest.next,
 * which both pops that intent and asserts its target. Genre links are followed into a built
 * GenreVideosActivity, whose list texts are then read. The exit test installs a SecurityManager so
 * that System.exit shows up as an exception, and removes it again in a finally block.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static android.os.Looper.getMainLooper;
import static com.raldetro.tensporthd.livecricketmatches.HomeTest.STORE;
import static com.raldetro.tensporthd.livecricketmatches.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static List<String> genrePage(Intent intent) {
        // Builds the genre screen from the intent and returns the texts of its trending list.
        return Start.texts(Robolectric.buildActivity(GenreVideosActivity.class, intent).setup().get().findViewById(R.id.trendingList));
    }

    @Test
    public void drawerGenresOpenTheirPages() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer is opened without animation, so the toolbar's drawer-arrow icon already shows
        // its full progress of 1.
        assertEquals(1f, ((DrawerArrowDrawable) ((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon()).getProgress(), 0f);
        home.findViewById(R.id.genreLayout).performClick();
        ListView genres = home.findViewById(R.id.left_drawer);
        assertTrue(genres.isShown());
        // Position 3 of the genre list holds "Comedy", and the item click at that same position
        // must open that genre's page.
        assertEquals("Comedy", genres.getAdapter().getItem(3));
        shadowOf(genres).performItemClick(3);
        assertTrue(genrePage(next(home, "GenreVideosActivity")).containsAll(List.of("Stand-up Nights", "Laugh Track")));
        home.findViewById(R.id.latestTXT).performClick();
        assertTrue(genrePage(next(home, "GenreVideosActivity")).contains("Yesterday's Match"));
        home.findViewById(R.id.featuredTXT).performClick();
        assertTrue(genrePage(next(home, "GenreVideosActivity")).contains("Stadium Stories"));
    }

    @Test
    public void drawerPagesAndVersion() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        home.findViewById(R.id.homeScreenTXT).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.shareTXT).performClick();
        // The share tap starts a chooser with no component and no data, hence the null; the send
        // intent it wraps carries the store link for this package.
        Intent send = next(home, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.moreTXT).performClick();
        next(home, "http://play.google.com/store/search?q=raldetro&c=apps");
        home.findViewById(R.id.disclaimerTXT).performClick();
        next(home, "DisclaimerActivity");
        home.findViewById(R.id.privacyTXT).performClick();
        // The privacy entry's intent is turned into a real WebViewPlayActivity so the test can see
        // which URL its WebView loads.
        WebViewPlayActivity page = Robolectric.buildActivity(WebViewPlayActivity.class, next(home, "WebViewPlayActivity")).setup().get();
        assertEquals("https://apppolicy.example/2019/04/privacy-policy.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        home.findViewById(R.id.dcmaTXT).performClick();
        assertTrue(next(home, "WebViewPlayActivity").hasExtra("URL"));
        assertEquals("V: 1.0", ((TextView) home.findViewById(R.id.versionName)).getText().toString());
    }

    @Test
    public void backOpensTheExitSheet() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet));
        home.onBackPressed();
        // Two seconds of main-looper time let the sheet settle before its state is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        int[][] slots = {{R.id.redirectionOneTextView, R.id.redirectionOneButton}, {R.id.redirectionTwoTextView, R.id.redirectionTwoButton},
                {R.id.redirectionThreeTextView, R.id.redirectionThreeButton}};
        Set<String> shown = new HashSet<>();
        for (int[] slot : slots) {
            String name = ((TextView) home.findViewById(slot[0])).getText().toString();
            shown.add(name);
            home.findViewById(slot[1]).performClick();
            // The store id comes from the shown name: "Score Tracker" loses its space and is
            // lowercased to "com.example.scoretracker".
            next(home, STORE + "com.example." + name.replace(" ", "").toLowerCase());
        }
        assertEquals(Set.of("Score Tracker", "Fantasy League", "Sports Radio"), shown);
        // A second back press, made while the sheet is open, collapses it again.
        home.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        home.findViewById(R.id.rateUsBTN).performClick();
        next(home, STORE + home.getPackageName());
        // Rate us opens this app's own store page and also finishes home.
        assertTrue(home.isFinishing());
        // Exit ends the process: the exit is caught here and reported as an exception.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission check lets the test install this manager now and clear it
            // again later.
            @Override
            public void checkPermission(Permission perm) {
            }

            // Throwing here stops System.exit before the JVM ends, and the exit status goes into
            // the message.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.findViewById(R.id.exitBTN).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Clearing the manager in finally brings back normal exits for the rest of the run.
            System.setSecurityManager(null);
        }
    }
}
