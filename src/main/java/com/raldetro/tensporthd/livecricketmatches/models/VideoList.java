/*
 * Holds an id, title and thumbnail URL, a next-page token and a total-pages value (both Strings),
 * and a list of Video objects. Everything is set through setters, since only the default
 * constructor exists.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

import java.util.ArrayList;

public class VideoList {
    private String id, nextPageToken, thumbnail_url, title, totalPages;
    private ArrayList<Video> videoList;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored ArrayList itself, not a copy, so adding to it or removing from it changes
     * this object's contents. It is null until setVideoList is called.
     */
    public ArrayList<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<Video> videoList) {
        this.videoList = videoList;
    }

}
