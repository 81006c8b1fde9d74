/*
 * Builds a vertical feed in which each entry of mainCategories becomes either a slider of
 * redirection pages or one of six three-column grids, chosen by the entry's
 * getCategoryIsSingleVideo value. getItemViewType passes that value on, onCreateViewHolder
 * inflates the matching layout and holder class, and onBindViewHolder casts the holder back and
 * sets it up. Each of the seven setups runs at most once per adapter, guarded by its started flag.
 * Each grid gets its own Season adapter over the list passed in for that type. The slider
 * auto-advances, through a Timer that posts to a Handler, while the pager is attached to a window.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.RedirectionModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One backing list per grid type, handed to the matching Season adapter when that grid is
     * first bound; each is held by reference.
     */
    List<Categories_Model> oneTypeCategories;
    List<Categories_Model> twoTypeCategories;
    List<Categories_Model> threeTypeCategories;
    List<Categories_Model> fourTypeCategories;
    List<Categories_Model> fiveTypeCategories;
    List<Categories_Model> sixTypeCategories;
    /**
     * One entry per row of the feed: its size is the item count, and each entry's type picks the
     * row's layout.
     */
    List<Categories_Model> mainCategories;
    /**
     * Pages of the slider, given to SlidingAdapter; their count at first bind becomes NUM_PAGES.
     */
    ArrayList<RedirectionModel> redirections;
    /**
     * The position of this adapter's own slider.
     */
    private int currentPage = 0;
    /**
     * Each flag turns true after the first bind of its row type and is never reset. Every later
     * bind of that type, to the same holder or another one, therefore leaves the holder untouched.
     */
    private boolean isRedirectionStarted = false;
    private boolean isOneTypeStarted = false;
    private boolean isTwoTypeStarted = false;
    private boolean isThreeTypeStarted = false;
    private boolean isFourTypeStarted = false;
    private boolean isFiveTypeStarted = false;
    private boolean isSixTypeStarted = false;
    /**
     * The size of the redirection list of this adapter's slider.
     */
    private int NUM_PAGES = 0;
    /**
     * Context for the child adapters, the grid layout managers and dp conversion; inflation in
     * this adapter uses the parent's context instead.
     */
    private Context vContext;
    /**
     * Display density factor; the page indicator radius is 5 times it, e.g. 10 px at density 2.0.
     */
    private float density;

    public AllItemAdapter(Context context, List<Categories_Model> mainCategories, ArrayList<RedirectionModel> redirectionModels, float density, List<Categories_Model> oneTypeCategories, List<Categories_Model> twoTypeCategories, List<Categories_Model> threeTypeCategories, List<Categories_Model> fourTypeCategories, List<Categories_Model> fiveTypeCategories, List<Categories_Model> sixTypeCategories) {
        vContext = context;
        this.mainCategories = mainCategories;
        this.oneTypeCategories = oneTypeCategories;
        this.twoTypeCategories = twoTypeCategories;
        this.threeTypeCategories = threeTypeCategories;
        this.fourTypeCategories = fourTypeCategories;
        this.fiveTypeCategories = fiveTypeCategories;
        this.sixTypeCategories = sixTypeCategories;
        int itemCount = this.mainCategories.size();
        redirections = redirectionModels;
        this.density = density;
    }

    /**
     * Returns the row's own type value when it is one of the seven known constants, otherwise -1.
     * onCreateViewHolder has no case for -1 and returns null for it.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mainCategories.get(position).getCategoryIsSingleVideo()) {
            case Categories_Model.SLIDER_TYPE:
                return Categories_Model.SLIDER_TYPE;
            case Categories_Model.CATEGORY_TYPE_ONE:
                return Categories_Model.CATEGORY_TYPE_ONE;
            case Categories_Model.CATEGORY_TYPE_TWO:
                return Categories_Model.CATEGORY_TYPE_TWO;
            case Categories_Model.CATEGORY_TYPE_THREE:
                return Categories_Model.CATEGORY_TYPE_THREE;
            case Categories_Model.CATEGORY_TYPE_FOUR:
                return Categories_Model.CATEGORY_TYPE_FOUR;
            case Categories_Model.CATEGORY_TYPE_FIVE:
                return Categories_Model.CATEGORY_TYPE_FIVE;
            case Categories_Model.CATEGORY_TYPE_SIX:
                return Categories_Model.CATEGORY_TYPE_SIX;
        }
        return -1;
    }

    /**
     * Converts dp to whole pixels with the display metrics, rounding the result; at density 2.0, 8
     * dp gives 16 px. Every call here passes 0, which gives 0.
     */
    private int dpToPx(int dp) {
        Resources r = vContext.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public int getItemCount() {
        return mainCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // A null row is skipped, so its holder stays as it was created.
        Categories_Model myObject = mainCategories.get(position);

        if (myObject != null) {
            switch (myObject.getCategoryIsSingleVideo()) {
                case Categories_Model.SLIDER_TYPE://redirection category
                    // The slider adapter, the timer listener and the page listener are attached
                    // only here. Rebinding the slider row therefore never creates a second timer.
                    if (!isRedirectionStarted) {
                        RedirectionTypeViewHolder redirectionTypeViewHolder = (RedirectionTypeViewHolder) holder;
                        // The slider adapter gets the redirections list itself, not a copy.
                        SlidingAdapter slidingTVAdapter = new SlidingAdapter(vContext, redirections);
                        redirectionTypeViewHolder.pager.setAdapter(slidingTVAdapter);
                        redirectionTypeViewHolder.pageIndicator.setViewPager(redirectionTypeViewHolder.pager);
                        redirectionTypeViewHolder.pageIndicator.setRadius(5 * density);
                        // Fixed at first bind; if redirections later grows or shrinks, the wrap in
                        // Update still uses this count.
                        NUM_PAGES = redirections.size();
                        final Handler handler = new Handler();
                        // Shows currentPage and then increments it, wrapping to 0 once it reaches
                        // NUM_PAGES. With 3 pages, the ticks show 0, 1 and 2, then reset and show
                        // 0 again. currentPage and NUM_PAGES are fields shared with
                        // onPageSelected.
                        final Runnable Update = new Runnable() {
                            @Override
                            public void run() {
                                if (currentPage == NUM_PAGES) {
                                    currentPage = 0;
                                }
                                ((RedirectionTypeViewHolder) holder).pager.setCurrentItem(currentPage++, true);
                            }
                        };
                        // The Timer thread only posts to the Handler, so setCurrentItem runs on
                        // the thread that created the Handler. The first run is 3 s after the
                        // slider comes on the screen, then every 3 s; the timer is cancelled when
                        // the slider leaves the screen or the screen closes.
                        redirectionTypeViewHolder.pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            // A new Timer is made on every attach, because a cancelled
                            // java.util.Timer cannot schedule again.
                            private Timer timer;

                            @Override
                            public void onViewAttachedToWindow(View view) {
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(Update);
                                    }
                                }, 3000, 3000);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                // removeCallbacks drops an Update that the timer already posted
                                // but that has not yet run, so no page change happens after
                                // detach.
                                timer.cancel();
                                handler.removeCallbacks(Update);
                            }
                        });

                        // Pager listener over indicator
                        redirectionTypeViewHolder.pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int position) {
                                // Keeps the auto-advance in step with manual swipes and its own
                                // moves, so the next tick moves on from the page shown.
                                currentPage = position + 1;
                            }

                            @Override
                            public void onPageScrolled(int pos, float arg1, int arg2) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int pos) {

                            }
                        });
                        isRedirectionStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_ONE://one categories
                    if (!isOneTypeStarted) {
                        // Three columns per grid row. The decoration is built with one span and 0
                        // dp spacing, so every offset it computes is 0.
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonOneAdapter adapter = new SeasonOneAdapter(vContext, oneTypeCategories);
                        // The cast holds because onCreateViewHolder creates this holder class for
                        // the same type value; a mismatch would throw ClassCastException.
                        oneTypeTypeViewHolder oneTypeViewHolder = (oneTypeTypeViewHolder) holder;
                        oneTypeViewHolder.seasonList.setLayoutManager(manager);
                        oneTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        oneTypeViewHolder.seasonList.setAdapter(adapter);
                        // Only the first grid type has a heading; the other five set it to empty.
                        oneTypeViewHolder.headingText.setText("Live Sports/News Channels");
                        isOneTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_TWO://two categories
                    if (!isTwoTypeStarted) {
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonTwoAdapter adapter = new SeasonTwoAdapter(vContext, twoTypeCategories);
                        twoTypeTypeViewHolder twoTypeViewHolder = (twoTypeTypeViewHolder) holder;
                        twoTypeViewHolder.seasonList.setLayoutManager(manager);
                        twoTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        twoTypeViewHolder.seasonList.setAdapter(adapter);
                        twoTypeViewHolder.headingText.setText("");
                        isTwoTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_THREE://three categories
                    if (!isThreeTypeStarted) {
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonThreeAdapter adapter = new SeasonThreeAdapter(vContext, threeTypeCategories);
                        threeTypeTypeViewHolder threeTypeViewHolder = (threeTypeTypeViewHolder) holder;
                        threeTypeViewHolder.seasonList.setLayoutManager(manager);
                        threeTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        threeTypeViewHolder.seasonList.setAdapter(adapter);
                        threeTypeViewHolder.headingText.setText("");
                        isThreeTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_FOUR://four categories
                    if (!isFourTypeStarted){
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonFourAdapter adapter = new SeasonFourAdapter(vContext, fourTypeCategories);
                        fourTypeTypeViewHolder fourTypeViewHolder = (fourTypeTypeViewHolder) holder;
                        fourTypeViewHolder.seasonList.setLayoutManager(manager);
                        fourTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        fourTypeViewHolder.seasonList.setAdapter(adapter);
                        fourTypeViewHolder.headingText.setText("");
                        isFourTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_FIVE://five categories
                    if (!isFiveTypeStarted){
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonFiveAdapter adapter = new SeasonFiveAdapter(vContext, fiveTypeCategories);
                        fiveTypeTypeViewHolder fiveTypeViewHolder = (fiveTypeTypeViewHolder) holder;
                        fiveTypeViewHolder.seasonList.setLayoutManager(manager);
                        fiveTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        fiveTypeViewHolder.seasonList.setAdapter(adapter);
                        fiveTypeViewHolder.headingText.setText("");
                        isFiveTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_SIX://six categories
                    if (!isSixTypeStarted){
                        GridLayoutManager manager = new GridLayoutManager(vContext, 3);
                        SeasonSixAdapter adapter = new SeasonSixAdapter(vContext, sixTypeCategories);
                        sixTypeTypeViewHolder sixtypeTypeViewHolder = (sixTypeTypeViewHolder) holder;
                        sixtypeTypeViewHolder.seasonList.setLayoutManager(manager);
                        sixtypeTypeViewHolder.seasonList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                        sixtypeTypeViewHolder.seasonList.setAdapter(adapter);
                        sixtypeTypeViewHolder.headingText.setText("");
                        isSixTypeStarted = true;
                    }
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Stays null for any type outside the seven cases, including the -1 from getItemViewType.
        RecyclerView.ViewHolder finalViewHolder = null;
        View view = null;
        switch (viewType) {
            case Categories_Model.SLIDER_TYPE:
                // Inflated with the parent's context and not attached; RecyclerView adds the view
                // itself.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.redirections_slider, viewGroup, false);
                finalViewHolder = new RedirectionTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_ONE:
                // All six grid types share seasons_layout and differ only in holder class, which
                // lets each cast in onBindViewHolder match its own type.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new oneTypeTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_TWO:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new twoTypeTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_THREE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new threeTypeTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_FOUR:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new fourTypeTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_FIVE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new fiveTypeTypeViewHolder(view);
                break;
            case Categories_Model.CATEGORY_TYPE_SIX:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seasons_layout, viewGroup, false);
                finalViewHolder = new sixTypeTypeViewHolder(view);
                break;
        }
        return finalViewHolder;
    }

    /**
     * Holds the slider's pager and the circle indicator from redirections_slider.
     */
    public static class RedirectionTypeViewHolder extends RecyclerView.ViewHolder {
        ViewPager pager;
        CirclePageIndicator pageIndicator;

        public RedirectionTypeViewHolder(View view) {
            super(view);
            pager = view.findViewById(R.id.pager);
            pageIndicator = view.findViewById(R.id.indicator);
        }
    }

    /**
     * Grid holder for the first type; the five holder classes below have the same fields and the
     * same lookups in seasons_layout.
     */
    public static class oneTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView seasonList;
        TextView headingText;

        public oneTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    public static class twoTypeTypeViewHolder extends RecyclerView.ViewHolder {


        RecyclerView seasonList;
        TextView headingText;

        public twoTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    public static class threeTypeTypeViewHolder extends RecyclerView.ViewHolder {

        RecyclerView seasonList;
        TextView headingText;

        public threeTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    public static class fourTypeTypeViewHolder extends RecyclerView.ViewHolder {

        RecyclerView seasonList;
        TextView headingText;

        public fourTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    public static class fiveTypeTypeViewHolder extends RecyclerView.ViewHolder {

        RecyclerView seasonList;
        TextView headingText;

        public fiveTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    public static class sixTypeTypeViewHolder extends RecyclerView.ViewHolder {

        RecyclerView seasonList;
        TextView headingText;

        public sixTypeTypeViewHolder(View view) {
            super(view);
            seasonList = view.findViewById(R.id.seasonList);
            headingText = view.findViewById(R.id.textViewHeading);
        }
    }

    /**
     * Spaces grid cells evenly across spanCount columns, splitting spacing so that each cell's
     * left and right offsets add up to the same total in every column.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Cells are taken to fill columns left to right, one cell per span, so the column is
            // the position modulo spanCount.
            int column = position % spanCount; // item column

            // With edges, the outer gaps also equal spacing. For spanCount 3 and spacing 12,
            // columns 0, 1 and 2 get left/right offsets of 12/4, 8/8 and 4/12, so every inner and
            // outer gap is 12.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows end up exactly spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
