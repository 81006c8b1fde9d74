/*
 * Mutable data holder for a single entry, with many String fields (name, image, playlist code,
 * keyword, several flag and code pairs, four URL slots), two int fields, and an optional native ad
 * from either the Facebook Audience Network SDK or the Google Mobile Ads SDK. Callers fill it
 * through one of three constructors or the setters and read it back through the getters; nothing
 * here computes, checks or converts a value. The static int constants give fixed codes, and no
 * field in the class stores one of them.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Categories_Model {

    // private variables
    int CategoriesID;
    /**
     * Kept as a String even though CategoriesID above is an int; the two are set independently,
     * and nothing keeps them in step.
     */
    private String item_ID;
    private String keyword;
    /**
     * Like the other is_ and Is fields in this class, this flag is raw text that the class never
     * parses, so any meaning of its values is decided by the code that reads it.
     */
    private String isPlaylist;
    /**
     * Unlike the string flags, these two are ints and default to 0; no constructor sets them, only
     * their setters do.
     */
    private int categoryIsSingleVideo;
    private int categoryRePosition;
    private String categoryFavOrUnFav;
    /**
     * pro_url and the pro_url1 to pro_url3 fields further down are four separate slots; setting
     * one leaves the others unchanged.
     */
    private String pro_url;
    private String pro_type;
    private String pro_direct;
    private String pro_genr;
    private String pro_rating;
    private String pro_cast;

    /**
     * Code 0. Together with the codes 8 and 9 below and CATEGORY_TYPE_ONE to SIX (1 to 6), every
     * constant in the class has a distinct value, so any one int matches at most one name.
     */
    public static final int SLIDER_TYPE = 0;

    /**
     * The values 8 and 9 lie outside the 0 to 6 range of the other codes, so a switch over these
     * constants cannot confuse them with a category code.
     */
    public static final int AD = 8;
    public static final int ADFB = 9;

    /**
     * The class allows both ad objects, either one or neither. Both stay null until their setters
     * run, since no constructor touches them.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private NativeAd nativeAd;

    // Empty constructor
    public Categories_Model() {

    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Stores the reference as given; passing null clears any ad held before.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }


    /**
     * Six consecutive codes, 1 to 6. As static final int literals they are compile-time constants,
     * so they can serve as switch case labels.
     */
    public static final int CATEGORY_TYPE_ONE = 1;
    public static final int CATEGORY_TYPE_TWO = 2;
    public static final int CATEGORY_TYPE_THREE = 3;
    public static final int CATEGORY_TYPE_FOUR = 4;
    public static final int CATEGORY_TYPE_FIVE = 5;
    public static final int CATEGORY_TYPE_SIX = 6;

    private String pro_pre_genr;

    /**
     * Reads the same package-private CategoriesID that setID and the 15-argument constructor
     * write. It is 0 when the object came from any other constructor.
     */
    public int getID() {
        return this.CategoriesID;
    }

    private String image;
    private String name;
    private String category_content;
    private String playlist_code;

    public String getPro_pre_genr() {
        return pro_pre_genr;
    }

    private String pro_resolution;
    private String pro_trail;

    /**
     * The flag and code or URL fields from here down come in pairs (slider redirection, slider
     * playlist, trending video, featured single video, featured playlist). The class sets each
     * field on its own, so a code can be present while its flag is unset, or the reverse.
     */
    private String isRedirect;
    private String sortOrder;
    private String isActive;
    private String slider_redirection_code;
    private String is_slider_redirection;
    private String is_slider_playlist;
    private String slider_playlist_code;

    private String redirection_package;
    private String redirection_country;

    private String pro_url1;
    private String pro_url2;
    private String pro_url3;

    private String tranding_video_url;
    private String is_tranding_video;

    private String featured_singal_video_code;
    private String is_featured_singal_video;


    public String getPro_url1() {
        return pro_url1;
    }

    public String getPro_url2() {
        return pro_url2;
    }

    public String getPro_url3() {
        return pro_url3;
    }

    public void setPro_url1(String pro_url1) {
        this.pro_url1 = pro_url1;
    }

    public void setPro_url2(String pro_url2) {
        this.pro_url2 = pro_url2;
    }

    public void setPro_url3(String pro_url3) {
        this.pro_url3 = pro_url3;
    }

    public String getTranding_video_url() {
        return tranding_video_url;
    }

    public void setTranding_video_url(String tranding_video_url) {
        this.tranding_video_url = tranding_video_url;
    }

    public String getIs_tranding_video() {
        return is_tranding_video;
    }

    public void setIs_tranding_video(String is_tranding_video) {
        this.is_tranding_video = is_tranding_video;
    }

    public String getFeatured_singal_video_code() {
        return featured_singal_video_code;
    }

    public void setFeatured_singal_video_code(String featured_singal_video_code) {
        this.featured_singal_video_code = featured_singal_video_code;
    }

    public String getIs_featured_singal_video() {
        return is_featured_singal_video;
    }

    public void setIs_featured_singal_video(String is_featured_singal_video) {
        this.is_featured_singal_video = is_featured_singal_video;
    }

    public String getFeatured_playlist_code() {
        return featured_playlist_code;
    }

    public void setFeatured_playlist_code(String featured_playlist_code) {
        this.featured_playlist_code = featured_playlist_code;
    }

    public String getIs_featured_playlist() {
        return is_featured_playlist;
    }

    public void setIs_featured_playlist(String is_featured_playlist) {
        this.is_featured_playlist = is_featured_playlist;
    }

    /**
     * Declared after its accessors. Java allows fields anywhere in the class body, and none of
     * these has an initialiser, so their position changes nothing.
     */
    private String featured_playlist_code;
    private String is_featured_playlist;

    public String getIs_slider_redirection() {
        return is_slider_redirection;
    }

    public void setIs_slider_redirection(String is_slider_redirection) {
        this.is_slider_redirection = is_slider_redirection;
    }

    public String getIs_slider_playlist() {
        return is_slider_playlist;
    }

    public void setIs_slider_playlist(String is_slider_playlist) {
        this.is_slider_playlist = is_slider_playlist;
    }

    public String getSlider_redirection_code() {
        return slider_redirection_code;
    }

    public void setSlider_redirection_code(String slider_redirection_code) {
        this.slider_redirection_code = slider_redirection_code;
    }

    public String getSlider_playlist_code() {
        return slider_playlist_code;
    }

    public void setSlider_playlist_code(String slider_playlist_code) {
        this.slider_playlist_code = slider_playlist_code;
    }

    public String getRedirection_package() {
        return redirection_package;
    }

    public void setRedirection_package(String redirection_package) {
        this.redirection_package = redirection_package;
    }

    public String getRedirection_country() {
        return redirection_country;
    }

    public void setRedirection_country(String redirection_country) {
        this.redirection_country = redirection_country;
    }

    public String getSingal_slider_video_url() {
        return singal_slider_video_url;
    }

    public void setSingal_slider_video_url(String singal_slider_video_url) {
        this.singal_slider_video_url = singal_slider_video_url;
    }

    private String singal_slider_video_url;

    public String getIs_singal_slider_video() {
        return is_singal_slider_video;
    }

    public void setIs_singal_slider_video(String is_singal_slider_video) {
        this.is_singal_slider_video = is_singal_slider_video;
    }

    private String is_singal_slider_video;

    public String getPro_trail() {
        return pro_trail;
    }

    public void setPro_trail(String pro_trail) {
        this.pro_trail = pro_trail;
    }

    public String getPro_resolution() {
        return pro_resolution;
    }

    public void setPro_resolution(String pro_resolution) {
        this.pro_resolution = pro_resolution;
    }

    public String getSingle_video_url() {
        return single_video_url;
    }

    public void setSingle_video_url(String single_video_url) {
        this.single_video_url = single_video_url;
    }

    /**
     * single_video_url and is_singal_video are separate from the slider pair
     * singal_slider_video_url and is_singal_slider_video; setting one pair does not touch the
     * other.
     */
    private String single_video_url;

    public String getIs_singal_video() {
        return is_singal_video;
    }

    public void setIs_singal_video(String is_singal_video) {
        this.is_singal_video = is_singal_video;
    }

    private String is_singal_video;

    public String getMax_records() {
        return max_records;
    }

    public void setMax_records(String max_records) {
        this.max_records = max_records;
    }

    /**
     * A count held as text. Any conversion to a number happens outside this class, where null or
     * non-numeric text would have to be handled.
     */
    private String max_records;



    public void setPro_pre_genr(String pro_pre_genr) {
        this.pro_pre_genr = pro_pre_genr;
    }

    public String getCategoryFavOrUnFav() {
        return categoryFavOrUnFav;
    }


    public String getPro_url() {
        return pro_url;
    }

    public String getPro_type() {
        return pro_type;
    }

    public String getPro_direct() {
        return pro_direct;
    }

    public String getPro_genr() {
        return pro_genr;
    }

    public String getPro_rating() {
        return pro_rating;
    }

    public String getPro_cast() {
        return pro_cast;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIsPlaylist() {
        return isPlaylist;
    }

    public int getCategoryIsSingleVideo() {
        return categoryIsSingleVideo;
    }

    public int getCategoryRePosition() {
        return categoryRePosition;
    }


    public String getCategory_content() {
        return category_content;
    }

    public void setCategoryFavOrUnFav(String categoryFavOrUnFav) {
        this.categoryFavOrUnFav = categoryFavOrUnFav;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }

    public void setCategoryIsSingleVideo(int categoryIsSingleVideo) {
        this.categoryIsSingleVideo = categoryIsSingleVideo;
    }

    public void setCategoryRePosition(int categoryRePosition) {
        this.categoryRePosition = categoryRePosition;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
    }

    public void setPro_direct(String pro_direct) {
        this.pro_direct = pro_direct;
    }

    public void setPro_genr(String pro_genr) {
        this.pro_genr = pro_genr;
    }

    public void setPro_rating(String pro_rating) {
        this.pro_rating = pro_rating;
    }

    public void setPro_cast(String pro_cast) {
        this.pro_cast = pro_cast;
    }

    public void setCategory_content(String category_content) {
        this.category_content = category_content;
    }

    public void setIsPlaylist(String isPlaylist) {
        this.isPlaylist = isPlaylist;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }





    public String getItem_ID() {
        return item_ID;
    }

    /**
     * item_ID is the only field set by all three non-empty constructors.
     */
    public void setItem_ID(String item_ID) {
        this.item_ID = item_ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlaylist_code() {
        return playlist_code;
    }

    public void setPlaylist_code(String playlist_code) {
        this.playlist_code = playlist_code;
    }



    public String getIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(String isRedirect) {
        this.isRedirect = isRedirect;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    /**
     * Besides the 15-argument constructor, this is the only method that writes CategoriesID. Code
     * in the same package can also write the field directly, since it has no access modifier.
     */
    public void setID(int id) {
        this.CategoriesID = id;
    }

    // constructor
    public Categories_Model(int id, String item_ID, String name, String category_content,
                            String image, String playlist_code, String keyword,
                            String isPlaylist, String categoryFavOrUnFav, String pro_url,
                            String pro_type, String pro_direct, String pro_genr, String pro_rating,
                            String pro_cast) {
        // In the 15-argument form, the ID comes first and is followed by fourteen strings stored
        // in the same order. Every other field keeps its default: null for the remaining strings
        // and both ad objects, 0 for categoryIsSingleVideo and categoryRePosition.
        CategoriesID = id;
        this.item_ID = item_ID;
        this.name = name;
        this.category_content = category_content;
        this.image = image;
        this.playlist_code = playlist_code;
        this.keyword = keyword;
        this.isPlaylist = isPlaylist;
        this.categoryFavOrUnFav = categoryFavOrUnFav;
        this.pro_url = pro_url;
        this.pro_type = pro_type;
        this.pro_direct = pro_direct;
        this.pro_genr = pro_genr;
        this.pro_rating = pro_rating;
        this.pro_cast = pro_cast;
    }

    // constructor
    public Categories_Model(String item_ID, String name, String category_content,
                            String image, String playlist_code, String keyword,
                            String isPlaylist, String categoryFavOrUnFav, String pro_url,
                            String pro_type, String pro_direct, String pro_genr, String pro_rating, String pro_cast) {
        // Takes the same fourteen strings as above but no ID, so getID returns 0 for objects built
        // here until setID runs.
        this.item_ID = item_ID;
        this.name = name;
        this.category_content = category_content;
        this.image = image;
        this.playlist_code = playlist_code;
        this.keyword = keyword;
        this.isPlaylist = isPlaylist;
        this.categoryFavOrUnFav = categoryFavOrUnFav;
        this.pro_url = pro_url;
        this.pro_type = pro_type;
        this.pro_direct = pro_direct;
        this.pro_genr = pro_genr;
        this.pro_rating = pro_rating;
        this.pro_cast = pro_cast;
    }

    // constructor
    public Categories_Model(String item_ID) {
        // Only item_ID is set; every other String and both ad fields are null and the two ints are
        // 0, so other getters on such an object return null or 0.
        this.item_ID = item_ID;
    }

}
