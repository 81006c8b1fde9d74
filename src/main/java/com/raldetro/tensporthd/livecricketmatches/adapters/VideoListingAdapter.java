/*
 * Fills a ListView with video rows, each showing a title, a description and a thumbnail that
 * Universal Image Loader fetches in the background while a progress bar is shown. A row whose
 * redirection flag is "0" is a plain video, and its thumbnail URL is built from its id; any other
 * flag value makes it a redirection entry that supplies its own name and image. Tapping a row
 * passes its position to the VideoClickListener singleton, so the receiver must map that index
 * back onto this same list.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.VideoClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.LVHolder;
import com.raldetro.tensporthd.livecricketmatches.models.Video;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.ArrayList;

public class VideoListingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty default with the caller's list reference, not a copy, so
     * later changes to that list show up here once the adapter is refreshed.
     */
    private ArrayList<Video> videoItem = new ArrayList<Video>();
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public VideoListingAdapter(Context applicationContext,
                               ArrayList<Video> videoItem) {
        this.videoItem = videoItem;
        inflater = (LayoutInflater) applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // ImageLoader is a process-wide singleton, so every adapter instance configures and uses
        // the same loader.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration
                .createDefault(applicationContext));
        // Thumbnails are cached on disk, so reopening the list does not download the same images
        // again.
        options = new DisplayImageOptions.Builder().cacheOnDisc().build();
    }

    @Override
    public int getCount() {
        return videoItem.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String imgUrl;
        final LVHolder tag;
        // Only a fresh row view is inflated and has its children looked up; a recycled view reuses
        // the holder stored in its tag, so findViewById runs once per row view rather than once
        // per bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_item_row, null);
            tag = new LVHolder();
            tag.videoTitle = (TextView) convertView.findViewById(R.id.videoTitle);
            tag.videoThumb = (ImageView) convertView.findViewById(R.id.videoThumb);
            tag.videoDescription = (TextView) convertView.findViewById(R.id.videoDescription);
            tag.videoPublishAt = (TextView) convertView.findViewById(R.id.videoPublishAt);
            tag.videoProgress = (ProgressBar) convertView.findViewById(R.id.videoProgress);
            tag.relativeLayout1 = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1);
            convertView.setTag(tag);
        } else {
            tag = (LVHolder) convertView.getTag();
        }
        // Only the exact string "0" selects the plain-video branch, so a value such as "1" or ""
        // is treated as a redirection.
        if (videoItem.get(position).getIsRedirection().equals("0")) {
            tag.videoTitle.setText(videoItem.get(position).getVideoTitle());
            // Redirection rows clear the description, so a recycled row drops the text of an
            // earlier video.
            tag.videoDescription.setText(videoItem.get(position)
                    .getVideoDescription());
            // For example, a video id "abc" gives Constant.videoThumbUrl + "abc/hqdefault.jpg", so
            // the constant must end where the id is meant to begin.
            imgUrl = Constant.videoThumbUrl
                    + videoItem.get(position).getVideoId() + "/hqdefault.jpg";
        } else {
            tag.videoTitle.setText(videoItem.get(position).getRedirectionName());
            tag.videoDescription.setText("");
            imgUrl = videoItem.get(position).getRedirectionImage();
        }
        // A new listener is set on every bind, so a recycled row always reports its current
        // position rather than the position it had when it was first created.
        tag.relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoClickListener.getInstance().changeState(position);
            }
        });
        // The callbacks capture the holder of the recycled view, so they update whichever row that
        // view currently shows. The progress bar is hidden on completion, failure and cancellation
        // alike, and a failed load puts the launcher icon in place of the thumbnail.
        imageLoader.displayImage(imgUrl, tag.videoThumb, options,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        tag.videoProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        tag.videoProgress.setVisibility(View.GONE);
                        tag.videoThumb
                                .setImageResource(R.drawable.ic_launcher);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        tag.videoProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        tag.videoProgress.setVisibility(View.GONE);
                    }
                }, new ImageLoadingProgressListener() {

                    // Byte progress is ignored; the indeterminate bar is enough.
                    @Override
                    public void onProgressUpdate(String imageUri, View view,
                                                 int current, int total) {
                    }
                });
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be selected, including redirection rows.
        return true;
    }

}
