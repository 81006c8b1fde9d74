/*
 * Builds a vertical home screen from a list of Categories_Model entries, each drawn as one
 * section: either an auto-advancing slider of redirection pages or one of three horizontal rows
 * backed by Cat_One_Adapter, Cat_Two_Adapter or Cat_Three_Adapter. getItemViewType maps an entry's
 * category type to a view type, onCreateViewHolder inflates the matching section layout, and
 * onBindViewHolder wires the section up. Each section type is set up only on its first bind,
 * guarded by a started flag, so later binds leave the holder's adapter and listeners as they were.
 * The slider's auto-advance and its page listener share the currentPage and NUM_PAGES fields.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.RedirectionModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CategoriesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one entry per section. Its size is the section count, and each entry's category type
     * chooses that section's layout.
     */
    List<Categories_Model> items;
    private Context vContext;
    /**
     * The screen density turns dp values into pixels for the slider indicator.
     */
    private float density;
    /**
     * These entries feed the three horizontal rows and are handed unchanged to the row adapters.
     * The constructor's catZeroItems and featureItems lists are not kept.
     */
    List<Categories_Model> catOneItems;
    List<Categories_Model> catThreeItems;
    List<Categories_Model> catTwoItems;
    /**
     * These are the slider's pages; their count becomes NUM_PAGES when the slider is bound.
     */
    ArrayList<RedirectionModel> redirections;
    /**
     * The slide position and page count of this adapter's own slider.
     */
    private int currentPage = 0;
    /**
     * NUM_PAGES is set from redirections.size() on the slider's first bind. The tick wraps
     * currentPage back to 0 when it reaches this value.
     */
    private int NUM_PAGES = 0;

    /**
     * isRedirectionStarted and the isCat...TypeStarted flags each record that a section's one-time
     * setup in onBindViewHolder has run. They are never reset, so a second entry of the same type
     * is not set up.
     */
    private boolean isRedirectionStarted = false;
    private boolean isFeatureTypeStarted = false;
    private boolean isCatOneTypeStarted = false;
    private boolean isCatTwoTypeStarted = false;
    private boolean isCatThreeTypeStarted = false;
    private boolean isTrendingTypeStarted = false;

    /**
     * Keeps references to the given lists rather than copies, so a caller that changes them while
     * the adapter is in use must notify it.
     */
    public CategoriesItemAdapter(Context context, List<Categories_Model> videos, ArrayList<RedirectionModel> redirectional_mode,
                                 float density, List<Categories_Model> catZeroItems,
                                 List<Categories_Model> featureItems, List<Categories_Model> catOneItems,
                                 List<Categories_Model> catTwoItems, List<Categories_Model> catThreeItems) {
        this.vContext = context;
        this.items = videos;
        videos.size();
        this.redirections = redirectional_mode;
        this.density = density;
        this.catOneItems = catOneItems;
        this.catThreeItems = catThreeItems;
        this.catTwoItems = catTwoItems;
        this.arraylist = new ArrayList<Categories_Model>();

    }

    // Maps the category type of an item to its view type.
    @Override
    public int getItemViewType(int position) {
        // getCategoryIsSingleVideo() holds the entry's category type. The returned values 0 to 3
        // are the view types that onCreateViewHolder inflates, and any other type gives -1.
        int type = items.get(position).getCategoryIsSingleVideo();
        switch (type) {
            case Categories_Model.SLIDER_TYPE:
                return 0;
            case Categories_Model.CATEGORY_TYPE_FOUR:
                return 1;
            case Categories_Model.CATEGORY_TYPE_FIVE:
                return 2;
            case Categories_Model.CATEGORY_TYPE_SIX:
                return 3;
        }
        return -1;
    }


    // This method creates views for the RecyclerView by inflating the layout
    // into the viewHolders, which helps provide access to the various views
    // within each cell. We inflate different layouts here for different view types.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own section layout and holder: 0 is the redirection slider, and
        // 1 to 3 are the cat one, two and three rows. The holder class must match the cast made in
        // onBindViewHolder.
        switch (viewType) {
            case 0:
                View viewRedirect = LayoutInflater.from(parent.getContext()).inflate(R.layout.redirections_slider, parent, false);
                return new RedirectionTypeViewHolder(viewRedirect);
            case 1:
                View viewCatOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_one_adapter, parent, false);
                return new CatOneTypeTypeViewHolder(viewCatOne);
            case 2:
                View viewCatTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_two_adapter, parent, false);
                return new CatTwoTypeTypeViewHolder(viewCatTwo);
            case 3:
                View viewCatThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_three_adapter, parent, false);
                return new CatThreeTypeTypeViewHolder(viewCatThree);
            default:
                return null;
        }
    }

    // In order to determine how many cells the RecyclerView should make,
    // we need to get the size of our list.
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing. The switch repeats getItemViewType's mapping, so the holder
        // casts below match the holder created for that view type.
        Categories_Model istm = items.get(position);
        if (istm != null) {
            switch (istm.getCategoryIsSingleVideo()) {
                case Categories_Model.SLIDER_TYPE:
                    if (!isRedirectionStarted) {

                        RedirectionTypeViewHolder redirectionHandler = (RedirectionTypeViewHolder) holder;
                        // The slider adapter gets the redirections list. The indicator then
                        // follows the pager and is drawn with a 5 dp radius, e.g. 10 px at density
                        // 2.0.
                        redirectionHandler.pager.setAdapter(new SlidingAdapter(vContext, redirections));
                        redirectionHandler.indicator.setViewPager(redirectionHandler.pager);
                        redirectionHandler.indicator.setRadius(5 * density);
                        NUM_PAGES = redirections.size();
                        // The Handler and the update Runnable are shared by every Timer created
                        // for this slider, so removeCallbacks on detach clears pending page
                        // changes from any of them.
                        final Handler handler = new Handler();
                        final Runnable update = new Runnable() {
                            @Override
                            public void run() {
                                // Worked example with 3 pages: after page 1 is selected,
                                // currentPage is 2. A tick shows page 2, and onPageSelected sets
                                // currentPage to 3. The next tick sees 3 == NUM_PAGES, resets to 0
                                // and shows page 0. setCurrentItem receives the value from before
                                // the increment.
                                if (currentPage == NUM_PAGES) {
                                    currentPage = 0;
                                }
                                ((RedirectionTypeViewHolder) holder).pager.setCurrentItem(currentPage++, true);
                            }
                        };
                        // The timer fires every 3000 ms, starting 3000 ms after the slider comes
                        // on the screen, and runs on its own thread, so it posts to the Handler to
                        // change pages on the thread that created it. It is cancelled when the
                        // slider leaves the screen or the screen closes.
                        redirectionHandler.pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            private Timer swipeTimer;

                            @Override
                            public void onViewAttachedToWindow(View view) {
                                // A fresh Timer is made on each attach, because a cancelled
                                // java.util.Timer cannot schedule again. The field holds the Timer
                                // to cancel on detach.
                                swipeTimer = new Timer();
                                swipeTimer.schedule(new TimerTask() {

                                    @Override
                                    public void run() {
                                        handler.post(update);
                                    }
                                }, 3000, 3000);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                // removeCallbacks drops a tick that was posted but has not yet
                                // run, so no page change happens after detach.
                                swipeTimer.cancel();
                                handler.removeCallbacks(update);
                            }
                        });

                        // Pager listener over indicator
                        redirectionHandler.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int position) {
                                // A manual swipe or the auto-advance itself moves the position, so
                                // the next tick moves on from the page shown.
                                currentPage = position + 1;

                            }

                            @Override
                            public void onPageScrolled(int pos, float arg1, int arg2) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int pos) {

                            }
                        });
                        // The flag is set last, after the slider is fully wired, so later binds of
                        // this entry skip the setup and do not add a second listener and timer.
                        isRedirectionStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_FOUR:
                    if (!isCatOneTypeStarted) {
                        // The vertical manager set here is replaced a few lines below by the
                        // horizontal one, which is the manager the row ends up with.
                        LinearLayoutManager linear_layout_manager = new LinearLayoutManager(vContext);

                        CatOneTypeTypeViewHolder crime_handler = (CatOneTypeTypeViewHolder) holder;
                        crime_handler.list.setLayoutManager(linear_layout_manager);
                        // CATEGORY_TYPE_FOUR sections list catOneItems through Cat_One_Adapter in
                        // a horizontal, non-reversed row.
                        Cat_One_Adapter crimeAdapter = new Cat_One_Adapter(vContext, catOneItems);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(vContext, LinearLayoutManager.HORIZONTAL, false);
                        crime_handler.list.setLayoutManager(layoutManager);

                        crime_handler.list.setAdapter(crimeAdapter);
                        crime_handler.viewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This section's view-all link reports 1; the cat two and three
                                // sections report 2 and 3.
                                ViewAllClickListener.getInstance().changeState(1);
                            }
                        });
                        isCatOneTypeStarted = true;
                    }
                    break;
                case Categories_Model.CATEGORY_TYPE_FIVE:
                    if (!isCatTwoTypeStarted) {
                        LinearLayoutManager linear_layout_manager_two = new LinearLayoutManager(vContext);

                        CatTwoTypeTypeViewHolder comedy_handler = (CatTwoTypeTypeViewHolder) holder;
                        comedy_handler.list.setLayoutManager(linear_layout_manager_two);
                        // CATEGORY_TYPE_FIVE sections show catTwoItems through Cat_Two_Adapter,
                        // whose row taps report 2 to MainScreenClickListener.
                        Cat_Two_Adapter comedyAdapter = new Cat_Two_Adapter(vContext, catTwoItems);

                        final LinearLayoutManager layoutManagerComedy = new LinearLayoutManager(vContext, LinearLayoutManager.HORIZONTAL, false);
                        comedy_handler.list.setLayoutManager(layoutManagerComedy);

                        comedy_handler.list.setAdapter(comedyAdapter);
                        comedy_handler.viewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ViewAllClickListener.getInstance().changeState(2);
                            }
                        });

                        isCatTwoTypeStarted = true;
                    }

                    break;
                case Categories_Model.CATEGORY_TYPE_SIX:
                    if (!isCatThreeTypeStarted) {
                        LinearLayoutManager linear_layout_manager_three = new LinearLayoutManager(vContext);

                        CatThreeTypeTypeViewHolder feature_handler = (CatThreeTypeTypeViewHolder) holder;
                        feature_handler.list.setLayoutManager(linear_layout_manager_three);
                        // CATEGORY_TYPE_SIX sections show catThreeItems through Cat_Three_Adapter.
                        // As above, the final layout manager is the horizontal one.
                        Cat_Three_Adapter featureAdapter = new Cat_Three_Adapter(vContext, catThreeItems);

                        final LinearLayoutManager layoutManagerThree = new LinearLayoutManager(vContext, LinearLayoutManager.HORIZONTAL, false);
                        feature_handler.list.setLayoutManager(layoutManagerThree);

                        feature_handler.list.setAdapter(featureAdapter);
                        feature_handler.viewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ViewAllClickListener.getInstance().changeState(3);
                            }
                        });

                        isCatThreeTypeStarted = true;
                    }
                    break;
            }
        }
    }

    private ArrayList<Categories_Model> arraylist;
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textView2);
        }
    }

    public static class TrendingTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;
        TextView viewAll;

        public TrendingTypeTypeViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.trendingList);
            viewAll = (TextView) itemView.findViewById(R.id.textViewAll);
        }
    }

    /**
     * Holds the slider's pager and its circle indicator, both looked up once in the
     * redirections_slider layout.
     */
    public static class RedirectionTypeViewHolder extends RecyclerView.ViewHolder {
        ViewPager pager;
        CirclePageIndicator indicator;

        public RedirectionTypeViewHolder(View itemView) {
            super(itemView);
            pager = (ViewPager) itemView.findViewById(R.id.pager);
            indicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);

        }
    }

    public static class FeatureTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;
        TextView viewAll;

        public FeatureTypeTypeViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.featureList);
            viewAll = (TextView) itemView.findViewById(R.id.textViewAllFeature);
        }
    }

    /**
     * Holds a section's horizontal list and view-all text. The ids looked up here must exist in
     * the cat_one_adapter layout, and the other two row holders do the same for their own layouts.
     */
    public static class CatOneTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;
        TextView viewAll;

        public CatOneTypeTypeViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.comedyList);
            viewAll = (TextView) itemView.findViewById(R.id.textViewAllOne);
        }
    }

    public static class CatTwoTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;
        TextView viewAll;

        public CatTwoTypeTypeViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.crimeList);
            viewAll = (TextView) itemView.findViewById(R.id.textViewAllTwo);
        }
    }

    public static class CatThreeTypeTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;
        TextView viewAll;

        public CatThreeTypeTypeViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.actionList);
            viewAll = (TextView) itemView.findViewById(R.id.textViewAllThree);
        }
    }
}
