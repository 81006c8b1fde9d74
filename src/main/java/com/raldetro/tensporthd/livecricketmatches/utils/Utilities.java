/*
 * Static helpers shared by the screens. They cover the network check, the store, share and
 * more-apps intents, and routing a tapped category to the right screen with a fixed set of extras.
 * Routing starts at passDataBySelection or passDataBySelectionFromNative, which differ only in the
 * info screen a movie opens. openBySelection picks the single-video page, a movie info screen, the
 * YouTube list through passData, or a keyword search screen, then adds the ad extras. Category
 * strings pass through notNull, and flags go through isOn. overAllCount is app-wide state that the
 * screens compare against a threshold.
 */
package com.raldetro.tensporthd.livecricketmatches.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.GetAllResultsOfVideoActivity;
import com.raldetro.tensporthd.livecricketmatches.GetSingleResultOfVideoActivity;
import com.raldetro.tensporthd.livecricketmatches.NextVideosInfoActivity;
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.VideoInfoActivity;
import com.raldetro.tensporthd.livecricketmatches.VideosResultActivity;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;

import java.util.ArrayList;

public class Utilities {

    /**
     * Ends in "id=", so a package name is appended straight after it.
     */
    private static final String STORE_URL = "http://play.google.com/store/apps/details?id=";

    /**
     * Back presses since the last back-press ad; every screen compares it with
     * AllElementsActivity.adsShowenBackCount.
     */
    public static int overAllCount = 0;

    public static boolean isNetworkAvailable(Context context) {
        // A null active network, as with no connection at all, counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not yet connected also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens this app's own store page (rate us).
     */
    public static void openAppInStore(Context context) {
        // Builds the store link from this app's own package name.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(STORE_URL + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void shareIt(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, STORE_URL + context.getPackageName());
        // The chooser lists every app that takes plain text; the subject is the app name and the
        // body is the store link.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * The code holds no developer id, so the store is searched for the owner part of the package
     * name ("com.<owner>.…").
     */
    public static void moreApps(Context context) {
        // split takes a regex, so the dot is escaped; a bare "." would match every character and
        // leave an empty array.
        String[] packageParts = context.getPackageName().split("\\.");
        // For a package name "a.b.c" the owner is "b"; a name with no dot is used whole.
        String owner = packageParts.length > 1 ? packageParts[1] : packageParts[0];
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/search?q=" + owner + "&c=apps"));
        context.startActivity(intent);
    }

    /**
     * Opens the YouTube list of a category: its playlist when isPlaylist is on, else a search for
     * its keyword (its name when it has none).
     */
    public static void passData(Context context, ArrayList<Categories_Model> list, int position, int whichAdShow, String am_banner,
                                String am_interstitial, String fb_banner, String fb_interstitial, String search_bar) {
        // position must be a valid index into list.
        Categories_Model category = list.get(position);
        Intent intent = new Intent(context, VideosResultActivity.class);
        // Normalised to "1" or "0" whichever form the flag arrived in, so the target compares one
        // form only.
        intent.putExtra("IsPlayList", isOn(category.getIsPlaylist()) ? "1" : "0");
        intent.putExtra("PlayListCode", notNull(category.getPlaylist_code()));
        intent.putExtra("max_records", notNull(category.getMax_records()));
        // Falls back to the category name when the keyword is empty.
        intent.putExtra("Keyword", keyword(category));
        // True only when whichAdShow is 3.
        intent.putExtra("isStartAppToShow", whichAdShow == 3);
        putMovieExtras(intent, category);
        intent.putExtra("movieDirector", notNull(category.getPro_direct()));
        intent.putExtra("movieStarts", notNull(category.getPro_cast()));
        intent.putExtra("search_bar", notNull(search_bar));
        putAdExtras(intent, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial);
        context.startActivity(intent);
    }

    public static void passDataBySelection(Context context, ArrayList<Categories_Model> list, int position, int whichAdShow, String am_banner,
                                           String am_interstitial, String fb_banner, String fb_interstitial, String search_bar, String video_results_from) {
        // The movie branch opens VideoInfoActivity here.
        openBySelection(context, list, position, VideoInfoActivity.class, whichAdShow, am_banner, am_interstitial, fb_banner,
                fb_interstitial, search_bar, video_results_from);
    }

    /**
     * Used from inside the info screens: a movie opens the next info screen instead of another
     * VideoInfoActivity.
     */
    public static void passDataBySelectionFromNative(Context context, ArrayList<Categories_Model> list, int position, int whichAdShow, String am_banner,
                                                     String am_interstitial, String fb_banner, String fb_interstitial, String search_bar, String video_results_from) {
        // Same routing as passDataBySelection, except that a movie opens NextVideosInfoActivity.
        openBySelection(context, list, position, NextVideosInfoActivity.class, whichAdShow, am_banner, am_interstitial, fb_banner,
                fb_interstitial, search_bar, video_results_from);
    }

    /**
     * A single video opens its own page; a movie (pro_type set) opens infoScreen; any other
     * category opens its YouTube list when video_results_from is "1", else a Dailymotion search
     * for its keyword.
     */
    private static void openBySelection(Context context, ArrayList<Categories_Model> list, int position, Class<?> infoScreen, int whichAdShow,
                                        String am_banner, String am_interstitial, String fb_banner, String fb_interstitial, String search_bar,
                                        String video_results_from) {
        Categories_Model category = list.get(position);
        Intent intent;
        // Checked first, so a single-video flag wins even when pro_type is also set.
        if (isOn(category.getIs_singal_video())) {
            intent = new Intent(context, GetSingleResultOfVideoActivity.class);
            intent.putExtra("movieURL", notNull(category.getSingle_video_url()));
            intent.putExtra("videoName", notNull(category.getName()));
            intent.putExtra("movieImage", notNull(category.getImage()));
        } else if (!TextUtils.isEmpty(category.getPro_type())) {
            intent = new Intent(context, infoScreen);
            putMovieExtras(intent, category);
            // Compares the Class objects. The VideoInfoActivity path gets director and cast; the
            // other path gets FromScreen only when the image is empty.
            if (infoScreen == VideoInfoActivity.class) {
                intent.putExtra("movieDirector", notNull(category.getPro_direct()));
                intent.putExtra("movieStarts", notNull(category.getPro_cast()));
            } else if (TextUtils.isEmpty(category.getImage())) {
                // Without an image the next info screen shows the YouTube thumbnail of videoId.
                intent.putExtra("FromScreen", "Utilities");
            }
            // Sent as the raw flag; it never reads as on here, because the first branch took
            // those.
            intent.putExtra("isSingleVideo", notNull(category.getIs_singal_video()));
            intent.putExtra("movieURL1", notNull(category.getPro_url1()));
            intent.putExtra("movieURL2", notNull(category.getPro_url2()));
            intent.putExtra("movieURL3", notNull(category.getPro_url3()));
            // For pro_resolution "0" the movie's link is a YouTube id, which the players take as
            // videoId.
            intent.putExtra("videoId", notNull(category.getPro_url()));
            // The YouTube key is read from the home screen's static field at tap time, not when
            // the list was built.
            intent.putExtra("APPYTKEY", notNull(AllElementsActivity.yt_key));
            intent.putExtra("search_bar", notNull(search_bar));
        } else if (video_results_from.equals("1")) {
            passData(context, list, position, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial, search_bar);
            // Returns early because passData starts its own activity with its own ad extras;
            // falling through would start a second screen.
            return;
        } else {
            intent = new Intent(context, GetAllResultsOfVideoActivity.class);
            // Keyword, or the name when the keyword is empty, as the search text.
            intent.putExtra("videoKey", keyword(category));
        }
        // Added once for the single-video, movie and search branches alike.
        putAdExtras(intent, whichAdShow, am_banner, am_interstitial, fb_banner, fb_interstitial);
        context.startActivity(intent);
    }

    /**
     * The extras that VideosResultActivity, VideoInfoActivity and NextVideosInfoActivity all read.
     */
    private static void putMovieExtras(Intent intent, Categories_Model category) {
        intent.putExtra("ItemID", notNull(category.getItem_ID()));
        intent.putExtra("movieName", notNull(category.getName()));
        intent.putExtra("movieImage", notNull(category.getImage()));
        intent.putExtra("movieRating", notNull(category.getPro_rating()));
        intent.putExtra("movieGenre", notNull(category.getPro_genr()));
        intent.putExtra("movieType", notNull(category.getPro_type()));
        intent.putExtra("movieURL", notNull(category.getPro_url()));
        intent.putExtra("pro_resolution", notNull(category.getPro_resolution()));
        intent.putExtra("category_content", notNull(category.getCategory_content()));
    }

    public static void putAdExtras(Intent intent, int whichAdShow, String am_banner, String am_interstitial, String fb_banner,
                                   String fb_interstitial) {
        // whichAdShow goes as an int. The ad ids go as given, without notNull, so a null id
        // arrives as a null extra.
        intent.putExtra("whichAdShow", whichAdShow);
        intent.putExtra("am_banner", am_banner);
        intent.putExtra("am_interstitial", am_interstitial);
        intent.putExtra("fb_banner", fb_banner);
        intent.putExtra("fb_interstitial", fb_interstitial);
    }

    /**
     * The config keeps flags as "1", the XML path as "true"; both mean on.
     */
    private static boolean isOn(String flag) {
        // The literal comes first, so a null flag gives false; "TRUE" and "True" count as on as
        // well.
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    private static String keyword(Categories_Model category) {
        // An empty keyword counts as missing: keyword "" and name "Highlights" give "Highlights",
        // and a null name gives "".
        return TextUtils.isEmpty(category.getKeyword()) ? notNull(category.getName()) : category.getKeyword();
    }

    // The targets call equals on several extras, so none is ever sent as null.
    private static String notNull(String value) {
        // Turns null into "", and leaves every other value, empty strings included, unchanged.
        return value == null ? "" : value;
    }
}
