package com.raldetro.tensporthd.livecricketmatches.utils;

import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;

import java.util.ArrayList;

/**
 * Values shared by every screen: the ad request counters, the Unity placements, the YouTube
 * endpoints and the category list of the "view all" screen.
 */
public class Constant {

    // Banner and interstitial requests made, and the ones that came back without an ad.
    public static int BRequest = 0;
    public static int IRequest = 0;
    public static int bAdsNotShown = 0;
    public static int iAdsNotShown = 0;

    // The Unity listeners go on only for the "InterstitialVideo" placement.
    public static String UniBannerAds = "banner";
    public static String UniIntertialAds = "InterstitialVideo";

    // Both end in "/" because the callers append the path or the video id straight after them.
    public static String apiUrl = "https://www.googleapis.com/youtube/v3/";
    public static String videoThumbUrl = "https://i.ytimg.com/vi/";

    /**
     * Shared and mutable: whoever opens the "view all" screen fills or empties it first, and that
     * screen reads taps from it.
     */
    public static ArrayList<Categories_Model> commonCatArrayList = new ArrayList<Categories_Model>();
}
