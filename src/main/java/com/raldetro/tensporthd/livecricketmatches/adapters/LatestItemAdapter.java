/*
 * Binds Categories_Model entries as video rows from relatedvideos_items: a thumbnail, a title, an
 * optional rating and duration, an ad badge for entries that carry a redirection package, and a
 * second icon. Static string settings on AllElementsActivity decide whether titles and the second
 * icon appear. Most visibilities are set on both branches because RecyclerView reuses holders, so
 * each bind must undo what the previous item left. Taps on the row, thumbnail or play button all
 * report the bound position to the RelatedClickListener singleton.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.RelatedClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestItemAdapter extends RecyclerView.Adapter<LatestItemAdapter.ViewHolder>
{
    Context context;
    List<Categories_Model> videos;

    public LatestItemAdapter(Context context, List<Categories_Model> videos)
    {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Categories_Model model = videos.get(position);

        // The title shows only for is_shown_name "0", and the second icon only for app_sender_id
        // "1". Both fields must be non-null when rows are bound.
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.title.setVisibility(View.VISIBLE);
        }
        else{
            holder.title.setVisibility(View.GONE);
        }

        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.secondaryIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.secondaryIcon.setVisibility(View.GONE);
        }

        holder.title.setText(model.getName());
        // Items with a redirection package show the ad badge and hide the rating and duration,
        // which a recycled holder may still hold from an earlier item.
        if(!TextUtils.isEmpty(model.getRedirection_package())){
            holder.adImage.setVisibility(View.VISIBLE);
            holder.ratingLayout.setVisibility(View.GONE);
        }
        else{
            holder.adImage.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so a missing rating hides its layout.
            // The text is set either way, so a shown layout never keeps an earlier item's rating.
            if(!TextUtils.isEmpty(model.getPro_rating())){
                holder.ratingLayout.setVisibility(View.VISIBLE);
            }
            else{
                holder.ratingLayout.setVisibility(View.GONE);
            }
            holder.rating.setText(model.getPro_rating());
            // The duration text comes from the category content field. An empty value hides the
            // view and also clears its text.
            String mDuration = model.getCategory_content();
            if(!TextUtils.isEmpty(mDuration)) {
                holder.duration.setVisibility(View.VISIBLE);
            }
            else{
                holder.duration.setVisibility(View.GONE);
            }
            holder.duration.setText(mDuration);
        }

        String url;
        // With no image, the thumbnail is not loaded and a recycled holder's picture is cleared.
        if(!TextUtils.isEmpty(model.getImage())) {

            // Spaces are encoded as %20, e.g. "clip one.jpg" becomes "clip%20one.jpg", before
            // Picasso loads and fits the picture.
            url = model.getImage().replaceAll(" ", "%20");

            Picasso.with(context)
                    .load(url)
                    .fit()
                    .placeholder(R.drawable.transparent_image)
                    .into(holder.thumbnail);
        } else {
            // Cancelling first stops an earlier request for this recycled view from finishing
            // later and overwriting the placeholder.
            Picasso.with(context).cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.transparent_image);
        }


        // All three listeners pass the position captured at this bind, so each of the three
        // targets leads to the same entry.
        holder.videosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View linearView = LayoutInflater.from(context).inflate(R.layout.relatedvideos_items, parent, false);
        return new ViewHolder(linearView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Holds the row's views, looked up once per inflated row, so binding makes no findViewById
         * calls.
         */
        ImageView thumbnail;
        ImageView adImage;
        ImageView playButton;
        ImageView secondaryIcon;
        TextView duration;
        TextView title;
        TextView rating;
        RelativeLayout videosLayout;
        RelativeLayout ratingLayout     ;


        public ViewHolder(View view)
        {
            super(view);

            thumbnail=(ImageView) view.findViewById(R.id.imgIcon);
            secondaryIcon=(ImageView) view.findViewById(R.id.imgIcon1);
            adImage=(ImageView)view.findViewById(R.id.adImage);
            playButton=(ImageView) view.findViewById(R.id.playButton);
            title=(TextView) view.findViewById(R.id.txtTitle);
            rating=(TextView)view.findViewById(R.id.ratingTXT);
            duration=(TextView) view.findViewById(R.id.textViewDuration);
            videosLayout =(RelativeLayout)view.findViewById(R.id.videosLayOut);
            ratingLayout=(RelativeLayout)view.findViewById(R.id.ratingLayout);

        }
    }
}
