/*
 * Shows every category from AllElementsActivity.completeDataList in a grid and narrows it as the
 * user types. The static arrayListForeShow backs the grid and is also the list that tapped
 * positions are resolved against. Because of that, what the adapter shows and what
 * stateChangedCatVideos reads stay in step. The activity registers with the
 * ViewAllCatClickListener singleton in onResume. A tapped category either opens a store page, when
 * it names a redirection package, or goes through Utilities.passDataBySelection with the home
 * screen's ad settings.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.adapters.SearchAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import java.util.ArrayList;

/**
 * Searches every category by name. The grid shows arrayListForeShow, which SearchAdapter.filter
 * rewrites in place, so taps index the filtered list.
 */
public class SearchActivity extends AppCompatActivity implements ViewAllCatClickListener.CustomStateViewAllCatClickListener {

    /**
     * Static, so it outlives this screen; onCreate rebuilds it from the full catalogue each time.
     */
    public static ArrayList<Categories_Model> arrayListForeShow;
    private SearchAdapter adapter;
    private RelativeLayout notFoundLayOut;

    SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true consumes the submit, because onQueryTextChange has already filtered
            // for the same text.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // adapter stays null when the catalogue was empty in onCreate, so typing then changes
            // nothing and the not-found layout keeps the state onCreate gave it.
            if (adapter != null) {
                adapter.filter(query);
                // Read after filter because filter changes this list; a query that matches nothing
                // leaves size 0 and shows the not-found layout.
                notFoundLayOut.setVisibility(arrayListForeShow.size() > 0 ? View.GONE : View.VISIBLE);
            }
            // Returning false leaves the SearchView's default handling of the change in place.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_videos_activity);

        notFoundLayOut = findViewById(R.id.notFoundLayOut);
        TextView fetureTextView = findViewById(R.id.textViewFeatureHeading);
        fetureTextView.setText("Search:");

        // The adapter copies this list when it is built, so it must be filled first.
        arrayListForeShow = new ArrayList<Categories_Model>();
        arrayListForeShow.addAll(AllElementsActivity.completeDataList);

        // Column count from the config: empty keeps 2, "0" gives 2, "1" gives 3, and any other
        // number is used as is, so "4" gives 4. A non-empty value must parse as an int.
        int column_size = 2;
        if (!TextUtils.isEmpty(AllElementsActivity.cat_per_rows)) {
            column_size = Integer.parseInt(AllElementsActivity.cat_per_rows);
            column_size = (column_size == 0) ? 2 : (column_size == 1) ? 3 : column_size;
        }
        RecyclerView trendingVideosList = findViewById(R.id.trendingList);
        if (arrayListForeShow.size() > 0) {
            notFoundLayOut.setVisibility(View.GONE);
            trendingVideosList.setVisibility(View.VISIBLE);
            adapter = new SearchAdapter(this, arrayListForeShow);
            trendingVideosList.setLayoutManager(new GridLayoutManager(this, column_size));
            trendingVideosList.setAdapter(adapter);
        } else {
            notFoundLayOut.setVisibility(View.VISIBLE);
            trendingVideosList.setVisibility(View.GONE);
        }

        // The search field is open from the start, in place of the header image.
        findViewById(R.id.headerImage).setVisibility(View.GONE);
        SearchView searchView_Hit = findViewById(R.id.searchView_Hit);
        searchView_Hit.setVisibility(View.VISIBLE);
        searchView_Hit.setIconifiedByDefault(false);
        searchView_Hit.setOnQueryTextListener(searchQueryListener);
        searchView_Hit.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The singleton holds one listener and the other grid screens also set themselves, so this
        // screen registers again on every resume to get taps while it is in front.
        ViewAllCatClickListener.getInstance().setListener(this);
    }

    @Override
    public void stateChangedCatVideos(int position) {
        // position is an index into the filtered list, not into completeDataList.
        String strPackageName = arrayListForeShow.get(position).getRedirection_package();
        if (TextUtils.isEmpty(strPackageName)) {
            Utilities.passDataBySelection(SearchActivity.this, arrayListForeShow, position, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner,
                    AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar, AllElementsActivity.video_results_from);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A non-empty package sends the user to that app's store page, and nothing is played.
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + strPackageName));
            startActivity(intent);
        }
    }
}
