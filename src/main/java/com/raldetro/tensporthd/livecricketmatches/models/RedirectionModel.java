/*
 * Groups twenty values in public, non-final fields that the single constructor sets once. There
 * are no getters and no other constructor, so callers read the fields directly and may overwrite
 * them.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

import android.net.Uri;

public class RedirectionModel {

    public String maxRecords;
    public String appImage;
    public String isSliderRedirection;
    /**
     * This is the only field that is not a String. The constructor stores the Uri as passed, so a
     * caller holding text must first convert it, for example with Uri.parse.
     */
    public Uri sliderRedirectionCode;
    public String isSliderPlaylist;
    public String   sliderPlaylistCode;
    public String isSingalSliderVideo;
    public String singalSliderVideoURL;
    public String appName;
    public String movieURL;
    public String movieURL1;
    public String movieURL2;
    public String movieURL3;
    public String movieRating;
    public String movieDirector;
    public String movieStarts;
    public String categoryID;
    public String  categoryGenre;
    public String categoryProType;
    public String  categoryProResolution;

    public RedirectionModel(String app_image,String is_slider_redirection,Uri slider_redirection_code,
                            String is_slider_playlist,String   slider_playlist_code
                             ,String is_singal_slider_video,String singal_slider_video_url,String max_records
                             ,String app_name,String pro_genr,String item_ID,String pro_resolution,
                            String pro_type,String pro_url,String pro_url1,String pro_url2,String
                                    pro_url3,String pro_rating,String pro_direct,String pro_cast)
    {
        // Parameters are renamed as they are stored, and their order differs from the field order.
        // For example, pro_genr (10th argument) goes to categoryGenre, item_ID (11th) to
        // categoryID and pro_cast (20th, last) to movieStarts. Callers must therefore match
        // arguments by position, not by field name.
        this.appImage=app_image;

        this.isSliderRedirection=is_slider_redirection;
        this.sliderRedirectionCode=slider_redirection_code;

        this.isSliderPlaylist=is_slider_playlist;
        this.sliderPlaylistCode=slider_playlist_code;

        this.isSingalSliderVideo=is_singal_slider_video;
        this.singalSliderVideoURL=singal_slider_video_url;

        this.maxRecords=max_records;
        this.appName=app_name;

        this.movieURL=pro_url;
        this. movieURL1=pro_url1;
        this.movieURL2=pro_url2;
        this.movieURL3=pro_url3;
        this.movieRating=pro_rating;
        this.movieDirector=pro_direct;
        this.movieStarts=pro_cast;

        this.categoryID=item_ID;
        this.categoryProType=pro_type;
        this.categoryGenre= pro_genr;
        this.categoryProResolution=pro_resolution;

    }
}
