/*
 * Builds the home screen from one JSON config and publishes its settings as static fields.
 * onViewCreated resets every list, then hands changedAPICall a config string: the intent's "data"
 * extra, a backend reply delivered through stateChangedAPICall, or the cached copy from
 * cachedConfig. changedAPICall copies the App_Details values into fields and sorts each active
 * category into a slide, into per-genre and per-section lists, and into completeDataList. It then
 * adds one row marker per section to show, trims each section to 15 items and attaches the
 * adapter. The trimmed lists are also kept in sectionLists, so a tap reported as a section and a
 * position maps back to its category, and slider taps index stringArrayListRedirection.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.adapters.AllItemAdapter;
import com.raldetro.tensporthd.livecricketmatches.connections.URLS;
import com.raldetro.tensporthd.livecricketmatches.dbhelper.DatabaseHandler;
import com.raldetro.tensporthd.livecricketmatches.listeners.CallBackOfAPIsListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.HomeListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.SliderClickCallbackListener;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.RedirectionModel;
import com.raldetro.tensporthd.livecricketmatches.utils.CallServiceAsyncTaskGet;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that builds the home screen from the config JSON (the host activity's intent extra
 * "data", else the backend's answer, else the copy cached in the categories table), keeps the
 * config in public static fields for every other screen, and receives clicks from the singleton
 * click listeners it registers itself with.
 */
public class AllElementsActivity extends Fragment implements ViewAllClickListener.CustomStateViewAllClickListener,
        MainScreenClickListener.CustomStateCategoryClickListener, SliderClickCallbackListener.CustomStateClickListener,
        CallBackOfAPIsListener.CustomStateAPIListener {

    /**
     * Tag given to the async fetch and checked in stateChangedAPICall, so that replies to any
     * other request arriving through the same listener are ignored.
     */
    private static final String CONFIG_CALL = "config";
    private String startapp = "";
    public static String yt_key = "";
    /**
     * Stays -1 until a config is parsed, after which changedAPICall sets it to 0, 1, 2 or 3 from
     * ads_by.
     */
    public static int whichAdShow = -1;
    /**
     * Filled from integer keys of App_Details; all three stay 0 until a parse gets that far.
     */
    public static int isAdShownOnScreen, isAdShownOnActivityBack, adsShowenBackCount;
    public static String cat_per_rows = "0";
    /**
     * Only "1" lets the slider row be added, and it is checked after all categories are parsed.
     */
    private String top_slider = "";
    /**
     * Public, and also passed explicitly to every video screen opened from this fragment.
     */
    public static String search_bar = "";
    private String default_notification_msg = "";
    public static String exit_redirestions = "";
    public static String video_results_from = "";
    /**
     * Read by other screens; each keeps its last parsed value, and is "" until a parse first
     * reaches it.
     */
    public static String fb_nativead = "", bottom_banner_show = "", is_shown_name = "", app_sender_id = "", random_categories = "";
    private String if_latest_app = "";
    private String pkg_latest_app = "";
    private String app_version_code = "";
    private String back_ads = "";
    public static String is_video_screen_ad = "";
    public static String location_based_redirection = "";
    /**
     * Gates all category parsing and is compared against "1" ignoring case.
     */
    private String active = "";
    /**
     * Looked up inside changedAPICall through rootView, so it stays null until a config has been
     * parsed.
     */
    private RecyclerView homeScreenList;
    /**
     * Created anew on each successful parse from that parse's lists.
     */
    private AllItemAdapter mAdapter;
    /**
     * The host activity's intent, read once per view for the optional "data" extra.
     */
    private Intent extrasIntent;
    /**
     * Set in onViewCreated before any parse, because changedAPICall finds the list through it.
     */
    private View rootView;
    /**
     * One marker model per row to show, in display order: the optional slider, section one, then
     * new, featured, comedy, crime and action when they have items. The markers carry only a row
     * type and isRedirect "true", with no category data.
     */
    private ArrayList<Categories_Model> completeDataListViews;
    /**
     * Slides in the order their categories appear in the config; stateChangedClicked indexes it by
     * the slider position it is given.
     */
    private ArrayList<RedirectionModel> stringArrayListRedirection;
    /**
     * Position of the last tap within a section, recorded by stateChangedCategoryVideos; -1 before
     * any tap.
     */
    private int clickedPosition = -1;

    /**
     * Parses one config string and rebuilds the home list from it. It only appends to the lists
     * that onViewCreated created, so a second call in the same view lifetime would add every
     * category again. An empty string does nothing and leaves the list without an adapter. Any
     * JSON error is caught at the end, and whatever was parsed before it stays in the fields.
     */
    public void changedAPICall(String response) {
		try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jObj = new JSONObject(response);
                // A missing App_Details object throws before any field changes.
                JSONObject jsonObject = jObj.getJSONObject("App_Details");
                // Each getString throws when its key is missing, which skips every field and
                // category after it.
                am_banner = jsonObject.getString("adm_banner");
                am_interstitial = jsonObject.getString("adm_interstitial");
                fb_banner = jsonObject.getString("fb_banner");
                fb_interstitial = jsonObject.getString("fb_interstitial");
                startapp = jsonObject.getString("startapp");
                yt_key = jsonObject.getString("yt_key");
                String ads_by = jsonObject.getString("ads_by");

                // Only the codes "0" to "3" change whichAdShow; for example, ads_by "5" leaves it
                // at its earlier value, which is -1 on a first parse.
                if (ads_by.equals("0"))
                   whichAdShow = 0;
                else if (ads_by.equals("1"))
                    whichAdShow = 1;
                else if (ads_by.equals("2"))
                    whichAdShow = 2;
                else if (ads_by.equals("3"))
                    whichAdShow = 3;

                // These settings are kept as raw strings, for example "3", with no conversion or
                // range check here.
                cat_per_rows = jsonObject.getString("cat_per_rows");
                top_slider = jsonObject.getString("top_slider");
                search_bar = jsonObject.getString("search_bar");
                default_notification_msg = jsonObject.getString("default_notification_msg");
                exit_redirestions = jsonObject.getString("exit_redirestions");
                video_results_from = jsonObject.getString("video_results_from");
                if_latest_app = jsonObject.getString("if_latest_app");
                pkg_latest_app = jsonObject.getString("pkg_latest_app");
                app_version_code = jsonObject.getString("app_version_code");
                back_ads = jsonObject.getString("back_ads");
                is_video_screen_ad = jsonObject.getString("is_video_screen_ad");
                location_based_redirection = jsonObject.getString("location_based_redirection");
                active = jsonObject.getString("active");
                fb_nativead = jsonObject.getString("fb_nativead");
                bottom_banner_show = jsonObject.getString("bottom_banner_show");
                is_shown_name = jsonObject.getString("is_shown_name");
                app_sender_id = jsonObject.getString("app_sender_id");
                random_categories = jsonObject.getString("random_categories");
                // These three must be numbers or numeric strings; any other value throws, and no
                // category below is read.
                isAdShownOnScreen = jsonObject.getInt("isAdShownOnScreen");
                isAdShownOnActivityBack = jsonObject.getInt("isAdShownOnActivityBack");
                adsShowenBackCount = jsonObject.getInt("adsShowenBackCount");


                // When active is anything but "1", no category, slide or row marker is built, but
                // the empty section lists still reach the adapter below.
                if (active.equalsIgnoreCase("1")) {
                    JSONArray Categories = jObj.getJSONArray("Categories");

                    for (int i = 0; i < Categories.length(); i++) {
                        JSONObject singleitem = Categories.getJSONObject(i);

                        // Categories that are not active appear in no list at all, not even
                        // completeDataList or the genre list.
                        if (singleitem.getString("isActive").equalsIgnoreCase("1")) {
                            Categories_Model item = new Categories_Model();
                            String is_slider_redirection = singleitem.getString("is_slider_redirection");
                            String is_slider_playlist = singleitem.getString("is_slider_playlist");
                            String is_singal_slider_video = singleitem.getString("is_singal_slider_video");

                            // A category becomes a slide when any of its three slider flags is
                            // exactly "1", and it is still parsed as a normal category below.
                            if (is_slider_redirection.equals("1") || is_slider_playlist.equals("1") || is_singal_slider_video.equals("1")) {
                                // The store URI is built from slider_redirection_code even for
                                // playlist or video slides; stateChangedClicked picks the target
                                // from the option it receives.
                                stringArrayListRedirection.add(new RedirectionModel(
                                        URLS.IMAGE_URL + singleitem.getString("image"),
                                        is_slider_redirection,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + singleitem.getString("slider_redirection_code")),
                                        is_slider_playlist,
                                        singleitem.getString("slider_playlist_code"),
                                        is_singal_slider_video,
                                        singleitem.getString("singal_slider_video_url"),
                                        singleitem.getString("max_records"),
                                        singleitem.getString("name"),
                                        singleitem.getString("pro_genr"),
                                        singleitem.getString("item_ID"),
                                        singleitem.getString("pro_resolution"),
                                        singleitem.getString("pro_type"),
                                        singleitem.getString("pro_url"),
                                        singleitem.getString("pro_url1"),
                                        singleitem.getString("pro_url2"),
                                        singleitem.getString("pro_url3"),
                                        singleitem.getString("pro_rating"),
                                        singleitem.getString("pro_direct"),
                                        singleitem.getString("pro_cast"))
                                );
                            }


                            // Required keys use getString and abort the parse when absent; only
                            // pro_url1 to pro_url3 use optString, which yields "" when the key is
                            // missing.
                            item.setItem_ID(singleitem.getString("item_ID"));
                            item.setName(singleitem.getString("name"));
                            item.setCategory_content(singleitem.getString("category_content"));
                            item.setKeyword(singleitem.getString("keyword"));
                            item.setPlaylist_code(singleitem.getString("playlist_code"));
                            item.setIsPlaylist(singleitem.getString("isPlaylist"));
                            item.setRedirection_package(singleitem.getString("redirection_package"));
                            item.setIsRedirect(singleitem.getString("isRedirect"));
                            item.setSingle_video_url(singleitem.getString("single_video_url"));
                            item.setIs_singal_video(singleitem.getString("is_singal_video"));
                            item.setSlider_redirection_code(singleitem.getString("slider_redirection_code"));
                            item.setIs_slider_redirection(singleitem.getString("is_slider_redirection"));
                            item.setSlider_playlist_code(singleitem.getString("slider_playlist_code"));
                            item.setIs_slider_playlist(singleitem.getString("is_slider_playlist"));
                            item.setSingal_slider_video_url(singleitem.getString("singal_slider_video_url"));
                            item.setIs_singal_slider_video(singleitem.getString("is_singal_slider_video"));
                            item.setFeatured_playlist_code(singleitem.getString("featured_playlist_code"));
                            item.setIs_featured_playlist(singleitem.getString("is_featured_playlist"));
                            item.setFeatured_singal_video_code(singleitem.getString("featured_singal_video_code"));
                            item.setIs_featured_singal_video(singleitem.getString("is_featured_singal_video"));
                            item.setTranding_video_url(singleitem.getString("tranding_video_url"));
                            item.setIs_tranding_video(singleitem.getString("is_tranding_video"));
                            item.setMax_records(singleitem.getString("max_records"));
                            item.setPro_url(singleitem.getString("pro_url"));
                            item.setPro_url1(singleitem.optString("pro_url1"));
                            item.setPro_url2(singleitem.optString("pro_url2"));
                            item.setPro_url3(singleitem.optString("pro_url3"));
                            item.setPro_type(singleitem.getString("pro_type"));
                            item.setPro_resolution(singleitem.getString("pro_resolution"));
                            item.setPro_trail(singleitem.getString("pro_trail"));
                            item.setPro_direct(singleitem.getString("pro_direct"));
                            item.setPro_genr(singleitem.getString("pro_genr"));
                            item.setRedirection_country(singleitem.getString("redirection_country"));
                            item.setPro_rating(singleitem.getString("pro_rating"));
                            item.setPro_cast(singleitem.getString("pro_cast"));
                            item.setSortOrder(singleitem.getString("sortOrder"));
                            item.setImage("" + singleitem.getString("image"));
                            String pro_gener = singleitem.getString("pro_genr");
                            String is_featured_video_playlist = singleitem.getString("is_featured_playlist");
                            String is_tranding_video = singleitem.getString("is_tranding_video");
                            // The drawer's labels: featured ones are "Upcoming Movies", trending
                            // ones "Recently Added", and the others their own genre, which also
                            // joins the genre list.
                            boolean inGenre = !is_featured_video_playlist.equalsIgnoreCase("1") && !is_tranding_video.equalsIgnoreCase("1");
                            // For example, featured "1" with trending "1" gives "Upcoming Movies",
                            // featured "0" with trending "1" gives "Recently Added", and both "0"
                            // with genre "Drama" gives "Drama".
                            item.setPro_pre_genr(inGenre ? pro_gener : is_featured_video_playlist.equalsIgnoreCase("1") ? "Upcoming Movies" : "Recently Added");
                            // The genre list keeps first-seen order and compares genres exactly,
                            // case included.
                            if (inGenre && !completeGenreList.contains(pro_gener)) {
                                completeGenreList.add(pro_gener);
                            }

                            // Order matters: a featured category goes only to the featured list,
                            // even when it is also trending or has a genre, and a trending one
                            // only to the new list. Genre matching ignores case, and a genre not
                            // listed here has no list of its own: section one, below, takes it.
                            if (is_featured_video_playlist.equalsIgnoreCase("1")) {
                                // Only featured and trending items get a type set here; genre
                                // items keep the model's own default.
                                item.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_THREE);
                                completeDataListFeatured.add(item);
                            } else if (is_tranding_video.equalsIgnoreCase("1")) {
                                item.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_TWO);
                                completeDataListNew.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Action")) {
                                completeDataListAction.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Comedy")) {
                                completeDataListComedy.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Adventure")) {
                                completeDataListAdventure.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Crime")) {
                                completeDataListCrime.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Drama")) {
                                completeDataListDrama.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Animation")) {
                                completeDataListAnimation.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Biography")) {
                                completeDataListBioGraphy.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Documentary")) {
                                completeDataListDocumentary.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Family")) {
                                completeDataListFamily.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Fantasy")) {
                                completeDataListFantasy.add(item);
                            } else if (pro_gener.equalsIgnoreCase("History")) {
                                completeDataListHistory.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Horror")) {
                                completeDataListHorror.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Musical")) {
                                completeDataListMusical.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Mystery")) {
                                completeDataListMystery.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Sci-Fi")) {
                                completeDataListSciFi.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Sport")) {
                                completeDataListSports.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Sport")) {
                                completeDataListSports.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Thriller")) {
                                completeDataListThriller.add(item);
                            } else if (pro_gener.equalsIgnoreCase("War")) {
                                completeDataListWar.add(item);
                            } else if (pro_gener.equalsIgnoreCase("Western")) {
                                completeDataListWestern.add(item);
                            }
                            // Section one takes the categories that no other section shows.
                            if (inGenre && !pro_gener.equalsIgnoreCase("Action") && !pro_gener.equalsIgnoreCase("Comedy") && !pro_gener.equalsIgnoreCase("Crime")) {
                                // For example, a "Drama" category that is neither featured nor
                                // trending lands in completeDataListDrama and in section one,
                                // while a "Comedy" one lands only in the comedy list.
                                completeSeasonOneLive.add(item);
                            }
                            // Only an isRedirect of exactly "1" adds the category to
                            // exitRedirections.
                            if (item.getIsRedirect().equals("1")) {
                                exitRedirections.add(item);
                            }
                            // Every active category ends up here in config order, whether or not
                            // it is also a slide or in a section.
                            completeDataList.add(item);
                        }
                    }

                    // The slider row needs at least one slide and also top_slider "1"; with slides
                    // but top_slider "0", the slides are parsed but no row shows them.
                    if (stringArrayListRedirection.size() > 0 && top_slider.equals("1")) {
                        Categories_Model latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.SLIDER_TYPE);
                        // The marker only fixes the row type; the slides reach the adapter
                        // separately as stringArrayListRedirection.
                        completeDataListViews.add(latestMovies);
                    }

                    // Section one's row is added whenever the app is active, even if
                    // completeSeasonOneLive is empty, unlike the conditional rows after it.
                    Categories_Model latestMovies = new Categories_Model();
                    latestMovies.setIsRedirect("true");
                    latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_ONE);
                    completeDataListViews.add(latestMovies);
                    // The remaining rows come in a fixed order, each only when its list has items,
                    // so the row positions shift when a section is empty.
                    if (completeDataListNew.size() > 0) {
                        latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_TWO);
                        completeDataListViews.add(latestMovies);
                    }
                    if (completeDataListFeatured.size() > 0) {
                        latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_THREE);
                        completeDataListViews.add(latestMovies);
                    }
                    if (completeDataListComedy.size() > 0) {
                        latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_FOUR);
                        completeDataListViews.add(latestMovies);
                    }
                    if (completeDataListCrime.size() > 0) {
                        latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_FIVE);
                        completeDataListViews.add(latestMovies);
                    }
                    if (completeDataListAction.size() > 0) {
                        latestMovies = new Categories_Model();
                        latestMovies.setIsRedirect("true");
                        latestMovies.setCategoryIsSingleVideo(Categories_Model.CATEGORY_TYPE_SIX);
                        completeDataListViews.add(latestMovies);
                    }
                }

                // The list is set up even when the app is inactive, then with empty sections
                ArrayList<Categories_Model> completeDataListOneAdapter = new ArrayList<Categories_Model>();
                // Each section passes at most its first 15 items, in config order. For example, 20
                // trending categories give a row of 15, and the other 5 stay only in
                // completeDataListNew.
                if (completeSeasonOneLive.size() > 0) {
                    if (completeSeasonOneLive.size() <= 15)
                        completeDataListOneAdapter.addAll(completeSeasonOneLive);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListOneAdapter.add(completeSeasonOneLive.get(i));
                        }
                    }
                }

                ArrayList<Categories_Model> completeDataListNewAdapter = new ArrayList<Categories_Model>();
                if (completeDataListNew.size() > 0) {
                    if (completeDataListNew.size() <= 15)
                        completeDataListNewAdapter.addAll(completeDataListNew);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListNewAdapter.add(completeDataListNew.get(i));
                        }
                    }
                }

                ArrayList<Categories_Model> completeDataListFeaturedAdapter = new ArrayList<Categories_Model>();
                if (completeDataListFeatured.size() > 0) {
                    if (completeDataListFeatured.size() <= 15)
                        completeDataListFeaturedAdapter.addAll(completeDataListFeatured);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListFeaturedAdapter.add(completeDataListFeatured.get(i));
                        }
                    }
                }

                ArrayList<Categories_Model> completeDataListComedyAdapter = new ArrayList<Categories_Model>();
                if (completeDataListComedy.size() > 0) {
                    if (completeDataListComedy.size() <= 15)
                        completeDataListComedyAdapter.addAll(completeDataListComedy);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListComedyAdapter.add(completeDataListComedy.get(i));
                        }
                    }
                }

                ArrayList<Categories_Model> completeDataListCrimeAdapter = new ArrayList<Categories_Model>();
                if (completeDataListCrime.size() > 0) {
                    if (completeDataListCrime.size() <= 15)
                        completeDataListCrimeAdapter.addAll(completeDataListCrime);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListCrimeAdapter.add(completeDataListCrime.get(i));
                        }
                    }
                }

                ArrayList<Categories_Model> completeDataListActionAdapter = new ArrayList<Categories_Model>();
                if (completeDataListAction.size() > 0) {
                    if (completeDataListAction.size() <= 15)
                        completeDataListActionAdapter.addAll(completeDataListAction);
                    else {
                        for (int i = 0; i < 15; i++) {
                            completeDataListActionAdapter.add(completeDataListAction.get(i));
                        }
                    }
                }

                // The adapter receives three of the genre lists; the categories of the other
                // genres reach it through section one.
                homeScreenList = (RecyclerView) rootView.findViewById(R.id.homeScreenList);
                // The display density (for example 2.0 on an xhdpi screen) is handed to the
                // adapter as scalefactor.
                float scalefactor = getResources().getDisplayMetrics().density;
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                mAdapter = new AllItemAdapter(
                        getActivity(), completeDataListViews,
                        stringArrayListRedirection, scalefactor,
                        completeDataListOneAdapter, completeDataListNewAdapter,
                        completeDataListFeaturedAdapter, completeDataListComedyAdapter,
                        completeDataListCrimeAdapter, completeDataListActionAdapter);
                // Section N's taps index sectionLists.get(N).
                sectionLists = new ArrayList<ArrayList<Categories_Model>>();
                // Slot 0 is null because section numbers start at 1, so index N pairs with the
                // CATEGORY_TYPE marker of the same section; a tap reporting section 0 would throw.
                sectionLists.add(null);
                sectionLists.add(completeDataListOneAdapter);
                sectionLists.add(completeDataListNewAdapter);
                sectionLists.add(completeDataListFeaturedAdapter);
                sectionLists.add(completeDataListComedyAdapter);
                sectionLists.add(completeDataListCrimeAdapter);
                sectionLists.add(completeDataListActionAdapter);

                homeScreenList.setLayoutManager(manager);
                homeScreenList.setItemAnimator(new DefaultItemAnimator());
                homeScreenList.setAdapter(mAdapter);
                // Reached only when the whole parse and list setup succeeded; an exception
                // anywhere above skips it.
                HomeListener.getInstance().changeState();
            }
        } catch (Exception e) {
			// Failures are only logged and nothing else follows; on the network path the reply has
			// already been stored before this parse.
			e.printStackTrace();
        }
    }
    /**
     * These lists are static and replaced in onViewCreated for each new view, so other screens
     * read what the latest parse filled; they are empty until then.
     */
    public static ArrayList<Categories_Model> completeDataList = new ArrayList<Categories_Model>();
    public static ArrayList<Categories_Model> completeSeasonOneLive = new ArrayList<Categories_Model>();
    public static ArrayList<Categories_Model> exitRedirections = new ArrayList<Categories_Model>();
    public static ArrayList<String> completeGenreList = new ArrayList<String>();
    /**
     * Null until changedAPICall finishes building the adapter.
     */
    private ArrayList<ArrayList<Categories_Model>> sectionLists;
    /**
     * Full per-section lists created fresh in onViewCreated; new, featured, action, comedy and
     * crime feed home rows after being trimmed to 15.
     */
    private ArrayList<Categories_Model> completeDataListNew;
    private ArrayList<Categories_Model> completeDataListFeatured;
    private ArrayList<Categories_Model> completeDataListAction;
    private ArrayList<Categories_Model> completeDataListComedy;
    private ArrayList<Categories_Model> completeDataListCrime;
    private ArrayList<Categories_Model> completeDataListAdventure;
    private ArrayList<Categories_Model> completeDataListAnimation;
    private ArrayList<Categories_Model> completeDataListBioGraphy;
    private ArrayList<Categories_Model> completeDataListDocumentary;
    private ArrayList<Categories_Model> completeDataListDrama;
    private ArrayList<Categories_Model> completeDataListFamily;
    private ArrayList<Categories_Model> completeDataListFantasy;
    private ArrayList<Categories_Model> completeDataListHistory;
    private ArrayList<Categories_Model> completeDataListHorror;
    private ArrayList<Categories_Model> completeDataListMusical;
    private ArrayList<Categories_Model> completeDataListMystery;
    private ArrayList<Categories_Model> completeDataListSciFi;
    private ArrayList<Categories_Model> completeDataListSports;
    private ArrayList<Categories_Model> completeDataListThriller;
    private ArrayList<Categories_Model> completeDataListWar;
    private ArrayList<Categories_Model> completeDataListWestern;
    /**
     * Ad unit strings from App_Details, handed on whenever a video screen is opened from a section
     * or the slider.
     */
    public static String am_banner = "";
    public static String am_interstitial = "";
    public static String fb_banner = "";
    public static String fb_interstitial = "";

   @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.activity_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        extrasIntent = getActivity().getIntent();
        // The static lists are replaced, not cleared, so a new view starts empty while references
        // taken earlier keep their old contents.
        completeDataList = new ArrayList<Categories_Model>();
        completeSeasonOneLive = new ArrayList<Categories_Model>();
        exitRedirections = new ArrayList<Categories_Model>();
        completeGenreList = new ArrayList<String>();
        completeDataListAction = new ArrayList<Categories_Model>();
        completeDataListComedy = new ArrayList<Categories_Model>();
        completeDataListAdventure = new ArrayList<Categories_Model>();
        completeDataListNew = new ArrayList<Categories_Model>();
        completeDataListFeatured = new ArrayList<Categories_Model>();
        completeDataListCrime = new ArrayList<Categories_Model>();
        completeDataListDrama = new ArrayList<Categories_Model>();
        completeDataListAnimation = new ArrayList<Categories_Model>();
        completeDataListBioGraphy = new ArrayList<Categories_Model>();
        completeDataListDocumentary = new ArrayList<Categories_Model>();
        completeDataListFamily = new ArrayList<Categories_Model>();
        completeDataListFantasy = new ArrayList<Categories_Model>();
        completeDataListHistory = new ArrayList<Categories_Model>();
        completeDataListHorror = new ArrayList<Categories_Model>();
        completeDataListMusical = new ArrayList<Categories_Model>();
        completeDataListMystery = new ArrayList<Categories_Model>();
        completeDataListSciFi = new ArrayList<Categories_Model>();
        completeDataListSports = new ArrayList<Categories_Model>();
        completeDataListThriller = new ArrayList<Categories_Model>();
        completeDataListWar = new ArrayList<Categories_Model>();
        completeDataListWestern = new ArrayList<Categories_Model>();
        // The row markers and slides start empty for each view, so they reflect only the next
        // parse.
        completeDataListViews = new ArrayList<Categories_Model>();
        stringArrayListRedirection = new ArrayList<RedirectionModel>();
        stringArrayListRedirection = new ArrayList<RedirectionModel>();
        // Registered before parsing, so taps can reach this fragment as soon as the list appears.
        ViewAllClickListener.getInstance().setListener(this);
        MainScreenClickListener.getInstance().setListener(this);
        // Parsing runs only after the lists and rootView are set, because changedAPICall fills
        // those lists and looks up the RecyclerView through rootView. Without a "data" extra the
        // config comes from the backend, or from the cached copy when offline.
        String data = extrasIntent.getStringExtra("data");
        // An extra that is present but empty skips both the fetch and the cache; changedAPICall
        // ignores empty input, so the screen stays blank.
        if (data != null) {
            changedAPICall(data);
        } else if (Utilities.isNetworkAvailable(getActivity())) {
            // Registered only on this path, just before the fetch, since only the network reply
            // comes back through this listener.
            CallBackOfAPIsListener.getInstance().setListener(this);
            // The fetch runs asynchronously, and its reply is handled in stateChangedAPICall under
            // the CONFIG_CALL tag.
            new CallServiceAsyncTaskGet(CONFIG_CALL).execute(URLS.Get_Cat_App_Data);
        } else {
            // With no network and nothing cached, cachedConfig returns "" and changedAPICall does
            // nothing, so the list gets no adapter.
            changedAPICall(cachedConfig());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so if another screen registered itself with these singletons in
        // the meantime, taps come here again; the slider listener is set only here.
        MainScreenClickListener.getInstance().setListener(this);
        SliderClickCallbackListener.getInstance().setListener(this);
    }

    /**
     * The backend's answer is kept as the only row of the categories table; an empty answer or a
     * time-out uses the copy kept from an earlier start.
     */
    @Override
    public void stateChangedAPICall(String returnResponse, String whichOption) {
        // isAdded drops a reply that arrives after the fragment has been detached, when
        // getActivity and rootView can no longer be used.
        if (!whichOption.equals(CONFIG_CALL) || !isAdded()) {
            return;
        }
        // Only an empty reply or exactly "Server Time Out" falls back to the cache; any other text
        // is stored and then parsed.
        if (TextUtils.isEmpty(returnResponse) || returnResponse.equals("Server Time Out")) {
            changedAPICall(cachedConfig());
        } else {
            DatabaseHandler dbHandler = new DatabaseHandler(getActivity());
            dbHandler.deleteCategories();
            dbHandler.addCategories(new Categories(returnResponse));
            dbHandler.close();
            changedAPICall(returnResponse);
        }
    }

    /**
     * Returns "" when nothing is cached, which changedAPICall treats as having no config.
     */
    private String cachedConfig() {
        DatabaseHandler dbHandler = new DatabaseHandler(getActivity());
        String config = "";
        // Only the last stored row is read, as the other readers of the cache do.
        for (Categories categories : dbHandler.getAllCategories()) {
            config = categories.getCategories_data();
        }
        dbHandler.close();
        return config;
    }

    /**
     * For example, position2 3 with position1 4 opens the fifth trimmed featured item. A non-empty
     * redirection_package opens that app's store page instead of a video; otherwise Utilities
     * receives the whole section list with the index and the current ad and search settings.
     */
    @Override
    public void stateChangedCategoryVideos(int position1, int position2) {
        // position2 is the section (1..6) whose list position1 indexes.
        clickedPosition = position1;
        ArrayList<Categories_Model> list = sectionLists.get(position2);
        // Only the tapped item decides the route; the whole list is handed on only on the video
        // path.
        String strPackageName = list.get(position1).getRedirection_package();
        if (TextUtils.isEmpty(strPackageName)) {
            Utilities.passDataBySelection(getActivity(), list, position1, whichAdShow, am_banner, am_interstitial,
                    fb_banner, fb_interstitial, search_bar, video_results_from);
        } else {
            // The package name is appended to the store URL, and the system resolves the
            // ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + strPackageName)));
        }
    }

    /**
     * Slider taps: 0 opens the store page, 1 the single video, 2 the playlist.
     */
    @Override
    public void stateChangedClicked(int whichOption, Uri redirectionUri, String playListCodeORVideoID, String maxrecords, int position) {
        // The slide is looked up before branching, so the position must be valid even for store
        // redirects; only its name and image are read.
        RedirectionModel slide = stringArrayListRedirection.get(position);
        Intent intent;
        if (whichOption == 0) {
            intent = new Intent(Intent.ACTION_VIEW, redirectionUri);
        } else {
            // Any option other than 0 or 1 is treated as a playlist.
            if (whichOption == 1) {
                // For option 1, playListCodeORVideoID carries the video URL, which is sent as
                // movieURL together with the slide's name and image.
                intent = new Intent(getActivity(), GetSingleResultOfVideoActivity.class);
                intent.putExtra("movieURL", playListCodeORVideoID);
                intent.putExtra("videoName", slide.appName);
                intent.putExtra("movieImage", slide.appImage);
            } else {
                // Playlist screens receive IsPlayList "1", the playlist code, the slide's
                // max_records string and the search bar setting.
                intent = new Intent(getActivity(), VideosResultActivity.class);
                intent.putExtra("IsPlayList", "1");
                intent.putExtra("PlayListCode", playListCodeORVideoID);
                intent.putExtra("max_records", maxrecords);
                intent.putExtra("movieName", slide.appName);
                intent.putExtra("search_bar", search_bar);
            }
            // Ad extras go only to this app's own screens; the store view intent gets none.
            Utilities.putAdExtras(intent, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial);
        }
        startActivity(intent);
    }

    @Override
    public void stateChangedViewAllVideos(int position) {
        // The shared Constant list is emptied before the new screen opens, and the tapped position
        // itself is not passed on.
        if (Constant.commonCatArrayList != null && Constant.commonCatArrayList.size() > 0)
            Constant.commonCatArrayList.clear();
        startActivity(new Intent(getActivity(), VideosAllActivity.class));
    }
}
