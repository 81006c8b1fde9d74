/*
 * Shows Constant.commonCatArrayList as a grid, using the configured column count. The list is
 * shared static state. Whoever opens this screen fills it with one section, or leaves it empty to
 * get the whole catalogue. Taps read the list back by position. A tapped category goes to its
 * store page or through Utilities.passDataBySelection, just as in search. The screen re-registers
 * with ViewAllCatClickListener on each resume, so taps reach it while it is in front.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.adapters.ViewAll_ItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

/**
 * The "view all" grid of Constant.commonCatArrayList.
 */
public class VideosAllActivity extends AppCompatActivity implements ViewAllCatClickListener.CustomStateViewAllCatClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_videos_activity);

        RelativeLayout notFoundLayOut = findViewById(R.id.notFoundLayOut);
        TextView fetureTextView = findViewById(R.id.textViewFeatureHeading);
        fetureTextView.setText("All Categories:");

        // The home screen empties the shared list before opening this screen and names no
        // section, so the whole catalogue is shown.
        if (Constant.commonCatArrayList.isEmpty()) {
            // The shared list keeps the full catalogue after this screen closes, because it is
            // filled in place rather than copied.
            Constant.commonCatArrayList.addAll(AllElementsActivity.completeDataList);
        }

        // Empty config keeps 2 columns, "0" gives 2, "1" gives 3, and "5" gives 5; any non-empty
        // value must parse as an int.
        int column_size = 2;
        if (!TextUtils.isEmpty(AllElementsActivity.cat_per_rows)) {
            column_size = Integer.parseInt(AllElementsActivity.cat_per_rows);
            column_size = (column_size == 0) ? 2 : (column_size == 1) ? 3 : column_size;
        }
        RecyclerView trendingVideosList = findViewById(R.id.trendingList);
        // An empty list shows only the not-found layout, and no adapter is attached.
        if (Constant.commonCatArrayList.size() > 0) {
            notFoundLayOut.setVisibility(View.GONE);
            trendingVideosList.setVisibility(View.VISIBLE);
            trendingVideosList.setLayoutManager(new GridLayoutManager(this, column_size));
            // The adapter gets the same shared list that stateChangedCatVideos indexes, so a
            // reported position points at the tapped item.
            trendingVideosList.setAdapter(new ViewAll_ItemAdapter(this, Constant.commonCatArrayList));
        } else {
            notFoundLayOut.setVisibility(View.VISIBLE);
            trendingVideosList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener singleton holds one receiver, so registering again on resume takes taps
        // back from any screen that set itself meanwhile.
        ViewAllCatClickListener.getInstance().setListener(this);
    }

    @Override
    public void stateChangedCatVideos(int position) {
        // position indexes Constant.commonCatArrayList, which must not change between building the
        // grid and the tap.
        String strPackageName = Constant.commonCatArrayList.get(position).getRedirection_package();
        if (TextUtils.isEmpty(strPackageName)) {
            Utilities.passDataBySelection(VideosAllActivity.this, Constant.commonCatArrayList, position, AllElementsActivity.whichAdShow, AllElementsActivity.am_banner,
                    AllElementsActivity.am_interstitial, AllElementsActivity.fb_banner, AllElementsActivity.fb_interstitial, AllElementsActivity.search_bar, AllElementsActivity.video_results_from);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A redirection package leaves the app for that package's store page instead of
            // opening any video screen.
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + strPackageName));
            startActivity(intent);
        }
    }
}
