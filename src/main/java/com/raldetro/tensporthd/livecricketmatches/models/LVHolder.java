/*
 * Bundles references to ten Android views (three ImageViews, two ProgressBars, four TextViews, one
 * RelativeLayout) in public fields, each null until a caller assigns it.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LVHolder {
    public ImageView videoThumb;
    public ImageView videoPlay;
    public ImageView PromotionalImage;
    public ProgressBar videoProgress;
    public ProgressBar promotionProgress;
    public TextView videoTitle;
    public TextView videoPublishAt;
    public TextView videoDescription;
    public TextView PromotionalText;
    public RelativeLayout relativeLayout1;
}
