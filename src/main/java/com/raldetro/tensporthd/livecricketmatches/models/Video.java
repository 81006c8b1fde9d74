/*
 * Mutable record of one video: an int id and a separate String video ID, title, description, image
 * URL, duration and like/dislike text, plus an optional redirection given by a flag, a Uri, an
 * image and a name. Objects start empty or from one of two constructors and are then completed
 * through the setters.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

import android.net.Uri;

public class Video {

    /**
     * The int id and the String videoId are independent. Neither constructor sets id, so it stays
     * 0 until setId is called.
     */
    private int id;
    private String videoId;
    private String videoImageURL;
    private String videoDescription;
    private String videoTitle;
    private String videoDuration;
    private String isRedirection;
    /**
     * Held as an android.net.Uri, while redirectionImage and every other field except id are
     * Strings.
     */
    private Uri redirectionURL;
    private String redirectionImage;
    private String videoLikeDisLike;
    private String redirectionName;



    // Empty constructor
    public Video() {

    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoImageURL() {
        return videoImageURL;
    }

    public void setVideoImageURL(String videoImageURL) {
        this.videoImageURL = videoImageURL;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getIsRedirection() {
        return isRedirection;
    }

    public void setIsRedirection(String isRedirection) {
        this.isRedirection = isRedirection;
    }

    public Uri getRedirectionURL() {
        return redirectionURL;
    }

    public void setRedirectionURL(Uri redirectionURL) {
        this.redirectionURL = redirectionURL;
    }

    public String getRedirectionImage() {
        return redirectionImage;
    }

    public void setRedirectionImage(String redirectionImage) {
        this.redirectionImage = redirectionImage;
    }

    public String getVideoLikeDisLike() {
        return videoLikeDisLike;
    }

    public void setVideoLikeDisLike(String videoLikeDisLike) {
        this.videoLikeDisLike = videoLikeDisLike;
    }

    public String getRedirectionName() {
        return redirectionName;
    }

    public void setRedirectionName(String redirectionName) {
        this.redirectionName = redirectionName;
    }

    // constructor
    public Video(String video_Id, String videoTitle, String videoImageURL, String isRedirection, String videoLikeDisLike) {
        // Sets five of the eleven fields. Duration, description, redirection URL, image and name
        // stay null, and id stays 0.
        this.videoId = video_Id;
        this.videoTitle = videoTitle;
        this.videoImageURL= videoImageURL;
        this.isRedirection=isRedirection;
        this.videoLikeDisLike=videoLikeDisLike;
    }

    // constructor
    public Video(String id) {
        // Despite the parameter name, the value goes to videoId, not to the int id field.
        this.videoId = id;
    }
}
