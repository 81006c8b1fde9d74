/*
 * Robolectric tests of the detail screens. Helpers replay a category tap through Utilities to get
 * the intent that opens VideoInfoActivity or NextVideosInfoActivity. Each test builds the screen
 * from that intent, taps its views and reads the next started intent, comparing its target by
 * simple class name. Every test launches home first, and the taps and lists read the static
 * configuration fields of AllElementsActivity. One test edits an entry of completeDataList in
 * place before reopening a screen. The last test binds two items into one reused cell or row and
 * checks that nothing of the first one stays visible.
 */
package com.raldetro.tensporthd.livecricketmatches;

import static com.raldetro.tensporthd.livecricketmatches.AllElementsActivity.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.adapters.Cat_One_Adapter;
import com.raldetro.tensporthd.livecricketmatches.adapters.LatestItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.adapters.VideoListingAdapter;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.Video;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The detail pages, opened by a tap on a category with a pro_type. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** A tap on the config's category with this item_ID: from home, or (fromNative) from an info screen. */
    static Intent open(Activity from, String itemId, boolean fromNative) {
        // A linear search for the position of itemId; an id that is not in the list makes get run
        // past its end and throw.
        int i = 0;
        while (!completeDataList.get(i).getItem_ID().equals(itemId)) i++;
        // Both Utilities calls take the same list, index, ad settings and search settings;
        // fromNative only picks which entry point is used.
        if (fromNative) {
            Utilities.passDataBySelectionFromNative(from, completeDataList, i, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial, search_bar, video_results_from);
        } else {
            Utilities.passDataBySelection(from, completeDataList, i, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial, search_bar, video_results_from);
        }
        // getNextStartedActivity removes the intent from the shadow's queue, so later calls only
        // see screens started after it.
        return shadowOf(from).getNextStartedActivity();
    }

    static Intent tap(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        // The greedy pattern drops everything up to the last dot, so
        // "com.example.app.VideoInfoActivity" becomes "VideoInfoActivity".
        return intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /** Robolectric's network infos have no type name; the web screens look for "WIFI" and "MOBILE" as on a phone. */
    static void networks(Context context, boolean mobileUp) {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Only the mobile entry can be up, and only when mobileUp is set; Wi-Fi is always
            // registered as disconnected.
            boolean up = mobileUp && type == ConnectivityManager.TYPE_MOBILE;
            NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up);
            // The type name is written straight into the private field by reflection.
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, info);
        }
    }

    @Test
    public void videoInfo() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // Opened as from home, with fromNative false, so the tap goes through passDataBySelection
        // for item "24".
        VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, open(home, "24", false)).setup().get();
        RecyclerView related = info.findViewById(R.id.moreMoviesList);
        RecyclerView recent = info.findViewById(R.id.recentlyMoviesList);
        // Both adapters can still be null right after setup, so the counts below wait until each
        // list has one.
        Start.waitFor(() -> related.getAdapter() != null && recent.getAdapter() != null);
        assertTrue(Start.texts(info.getWindow().getDecorView()).containsAll(List.of("Test Match Classic", "Rating: 7.5",
                "Directed By: A. Director", "Duration: Test Match Classic: the full feature.")));
        // Seven Cricket categories are in list one: six of them, and nothing else, are related.
        assertEquals(6, related.getAdapter().getItemCount());
        // A category passes if its genre is Cricket or if its name is missing from the related
        // list, so no other genre may appear there.
        for (Categories_Model category : completeDataList) {
            assertTrue(category.getPro_genr().equals("Cricket") || !Start.texts(related).contains(category.getName()));
        }
        // The recent strip: the "Recently Added" categories; a tap opens the next info screen.
        assertEquals(View.VISIBLE, info.findViewById(R.id.recentlyAddedLayout).getVisibility());
        assertEquals(2, recent.getAdapter().getItemCount());
        assertTrue(Start.texts(recent).containsAll(List.of("Yesterday's Match", "Top Catches")));
        // Child 0 is the first cell laid out, and its category has item_ID "16".
        Intent next = tap(info, recent.getChildAt(0));
        assertEquals("NextVideosInfoActivity", target(next));
        assertEquals("16", next.getStringExtra("ItemID"));
        // pro_resolution "1": play opens the movie's link in WebViewActivity.
        Intent play = tap(info, info.findViewById(R.id.playTEXT));
        assertEquals("WebViewActivity", target(play));
        assertEquals("http://www.app-backend.example/media/offline.mp4", play.getStringExtra("movieURL"));
        // Each tap pops its own intent, so the view-all tap and the search tap are checked in turn
        // against fresh starts.
        assertEquals("GenreVideosActivity", target(tap(info, info.findViewById(R.id.textViewAll))));
        assertEquals("SearchActivity", target(tap(info, info.findViewById(R.id.searchImage))));
    }

    @Test
    public void nextVideosInfo() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        // Each pair gives an item_ID and the screen its server-one tap must open; all three are
        // opened as from an info screen.
        String[][] routes = {{"8", "VideoViewActivity"}, {"9", "FullscreenActivity"}, {"10", "PlayerActivity"}};
        for (String[] route : routes) {
            NextVideosInfoActivity next = Robolectric.buildActivity(NextVideosInfoActivity.class, open(home, route[0], true)).setup().get();
            assertEquals(route[1], target(tap(next, next.findViewById(R.id.serverOneTEXT))));
        }
        // Item "10" is opened again, this time to read its texts, its genre list and its latest
        // list.
        NextVideosInfoActivity next = Robolectric.buildActivity(NextVideosInfoActivity.class, open(home, "10", true)).setup().get();
        assertTrue(Start.texts(next.getWindow().getDecorView()).containsAll(List.of("City Detectives", "7.5", "Cricket", "Crime")));
        RecyclerView genres = next.findViewById(R.id.genreVideosList);
        Intent genre = tap(next, genres.getChildAt(0));
        assertEquals("GenreVideosActivity", target(genre));
        // The genre extra must match the first text shown in the tapped genre cell.
        assertEquals(Start.texts(genres.getChildAt(0)).get(0), genre.getStringExtra("genreMovie"));
        // The latest list: the "Recently Added" categories; a tap opens the next info screen.
        RecyclerView latest = next.findViewById(R.id.latestVideosList);
        assertTrue(Start.texts(latest).containsAll(List.of("Yesterday's Match", "Top Catches")));
        Intent tapped = tap(next, latest.getChildAt(0));
        assertEquals("NextVideosInfoActivity", target(tapped));
        assertEquals("16", tapped.getStringExtra("ItemID"));
        // pro_resolution "3": WebViewPlayer, which builds its page from the video id.
        for (Categories_Model category : completeDataList) {
            // The entry is changed in place in the static list, so the open call below passes the
            // new value on to the screen.
            if (category.getItem_ID().equals("8")) category.setPro_resolution("3");
        }
        next = Robolectric.buildActivity(NextVideosInfoActivity.class, open(home, "8", true)).setup().get();
        assertEquals("WebViewPlayer", target(tap(next, next.findViewById(R.id.serverOneTEXT))));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledCellShowsNothingOfItsLastItem() throws Exception {
        HomeScreenActivity home = Start.launch(new Intent());
        Categories_Model film = new Categories_Model();
        film.setName("Film");
        film.setPro_rating("7.5");
        film.setCategory_content("2h");
        film.setImage("http://www.app-backend.example/as/images/cat_8.png");
        Categories_Model ad = new Categories_Model();
        ad.setName("Ad");
        ad.setRedirection_package("com.example.ad");
        ad.setImage("http://www.app-backend.example/as/images/cat_9.png");
        for (RecyclerView.Adapter grid : List.of(new Cat_One_Adapter(home, List.of(film, ad)), new LatestItemAdapter(home, List.of(film, ad)))) {
            // The FrameLayout is only a parent for inflation, and view type 0 is used for both
            // adapters.
            RecyclerView.ViewHolder cell = grid.createViewHolder(new FrameLayout(home), 0);
            // Binding the film first leaves its rating layout visible, which is the state that
            // binding the ad must undo.
            grid.bindViewHolder(cell, 0);
            assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.ratingLayout).getVisibility());
            grid.bindViewHolder(cell, 1);   // the ad: no rating or duration of the film
            assertEquals(View.GONE, cell.itemView.findViewById(R.id.ratingLayout).getVisibility());
        }
        Video video = new Video();
        video.setIsRedirection("0");
        video.setVideoTitle("Match");
        video.setVideoDescription("The whole match.");
        Video redirection = new Video();
        redirection.setIsRedirection("1");
        redirection.setRedirectionName("Other app");
        // The redirection row has isRedirection "1" and a name, but no description.
        VideoListingAdapter rows = new VideoListingAdapter(home, new ArrayList<>(List.of(video, redirection)));
        // With a null convertView the row is new; handing it back as convertView on the next call
        // lets the adapter reuse it for the redirection.
        View row = rows.getView(0, null, new FrameLayout(home));
        row = rows.getView(1, row, new FrameLayout(home));   // the redirection: no description of the video
        assertEquals("", ((TextView) row.findViewById(R.id.videoDescription)).getText().toString());
    }
}
