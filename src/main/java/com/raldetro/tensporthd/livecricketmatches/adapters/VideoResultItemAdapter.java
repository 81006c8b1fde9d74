/*
 * Binds VideoList entries to RecyclerView rows, each showing a title and a thumbnail that Picasso
 * loads. Tapping a row sends its adapter position to the VideoClickListener singleton, which is
 * shared with the other video list.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.VideoClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.VideoList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoResultItemAdapter extends RecyclerView.Adapter<VideoResultItemAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference and may be null; getItemCount then reports zero, so
     * binding is never asked for.
     */
    List<VideoList> videoList;
    Context context;

    public VideoResultItemAdapter(ArrayList<VideoList> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        if (videoList != null) {
            return videoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(videoList.get(position).getTitle());

        // fit() scales the image to the ImageView's measured size, and the transparent placeholder
        // is shown until the download finishes or fails.
        Picasso.with(context)
                .load(videoList.get(position).getThumbnail_url())
                .fit().placeholder(R.drawable.transparent_image)
                .into(viewHolder.thumb);

        // The position is captured at bind time, so the list must not change without the adapter
        // being notified, or the index reported would point at a different item.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VideoClickListener.getInstance().changeState(position);

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets its layout parameters, while attachToRoot false
        // leaves attaching the view to the RecyclerView.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.result_item_row, viewGroup, false);

        return new ViewHolder(itemView);
    }

    /**
     * Looks up the three child views once per row view, so later binds only set their values.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView title;
        RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);

            thumb = (ImageView) view.findViewById(R.id.videoThumb);
            title = (TextView) view.findViewById(R.id.videoTitle);
            itemLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutMain);

        }
    }
}
