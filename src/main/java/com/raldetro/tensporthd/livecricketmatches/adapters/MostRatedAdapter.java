/*
 * Fills a RecyclerView with tiles from the mostviewed_itemadapter layout, one per Categories_Model
 * in the list given to the constructor. Each bind reads two static flags on AllElementsActivity to
 * show or hide the title and the imgIcon1 badge. It then picks an ad look or a rating-and-duration
 * look by whether the row has a redirection package, and loads the thumbnail with Picasso. Taps on
 * the tile, the thumbnail or the play button all pass the bound position to
 * MostRatedListner.getInstance().changeState.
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
import com.raldetro.tensporthd.livecricketmatches.listeners.MostRatedListner;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MostRatedAdapter extends RecyclerView.Adapter<MostRatedAdapter.ViewHolder> {

    /**
     * Source of the LayoutInflater and of the Picasso instance used on every bind.
     */
    Context context;

    /**
     * Rows read by index in onBindViewHolder and counted by getItemCount; only the reference is
     * stored, so the owner must notify the adapter after changing the list.
     */
    List<Categories_Model> items;

    public MostRatedAdapter(Context context, List<Categories_Model> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Categories_Model dto = items.get(position);

        // Only the value "0" shows the title, and anything else hides it; both branches set the
        // visibility so a recycled holder never keeps the previous row's choice.
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.titleText.setVisibility(View.VISIBLE);
        }else{
            holder.titleText.setVisibility(View.GONE);
        }

        // The imgIcon1 badge appears only when AllElementsActivity.app_sender_id is "1".
        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.imgIcon1.setVisibility(View.VISIBLE);
        }else{
            holder.imgIcon1.setVisibility(View.GONE);
        }
        holder.titleText.setText(dto.getName());

        // Rows with a redirection package count as ads: the ad badge shows, and rating and
        // duration are hidden, whatever a recycled holder last had.
        if(!TextUtils.isEmpty(dto.getRedirection_package())){
            holder.adImage.setVisibility(View.VISIBLE);
            holder.ratingLayout.setVisibility(View.GONE);
        }else{

            holder.adImage.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dto.getPro_rating())) {
                holder.ratingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ratingLayout.setVisibility(View.GONE);
            }

            // Set even when empty, which replaces any text left by the row this holder showed
            // before.
            holder.ratingText.setText(dto.getPro_rating());

            // The category content string serves as the duration label and follows the same
            // show-if-non-empty rule as the rating.
            String duration = dto.getCategory_content();
            if (!TextUtils.isEmpty(duration)) {
                holder.durationText.setVisibility(View.VISIBLE);
            } else {
                holder.durationText.setVisibility(View.GONE);
            }
            holder.durationText.setText(duration);

         }

        if(!TextUtils.isEmpty(dto.getImage())){
            // Every space becomes %20 before the load, so "match 1.jpg" becomes "match%201.jpg";
            // no other character is escaped.
            String updatedImageUrl = dto.getImage().replaceAll(" ", "%20");
            // With an empty image field no load is started, and a pending one and the recycled
            // thumbnail are cleared.
            Picasso.with(context).load(updatedImageUrl)
                    .fit()
                    .placeholder(R.drawable.transparent_image)
                    .into(holder.thumbImage);
        } else {
            // Cancelling first stops a load still running from an earlier bind of this holder from
            // replacing the cleared image.
            Picasso.with(context).cancelRequest(holder.thumbImage);
            holder.thumbImage.setImageResource(R.drawable.transparent_image);
        }

        // Listeners are replaced on each bind and capture this bind's position; all three targets
        // make the same call.
        holder.videosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MostRatedListner.getInstance().changeState(position);
            }
        });

        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MostRatedListner.getInstance().changeState(position);
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MostRatedListner.getInstance().changeState(position);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.mostviewed_itemadapter, viewGroup, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImage;
        ImageView imgIcon1;
        ImageView adImage;
        ImageView playButton;
        TextView titleText;
        TextView ratingText;
        TextView durationText;
        RelativeLayout videosLayout;
        RelativeLayout ratingLayout;
        public ViewHolder(View view) {
            super(view);

            thumbImage = view.findViewById(R.id.imgIcon);
            adImage = view.findViewById(R.id.adImage);
            imgIcon1 = view.findViewById(R.id.imgIcon1);
            playButton = view.findViewById(R.id.playButton);
            titleText = view.findViewById(R.id.txtTitle);
            ratingText = view.findViewById(R.id.ratingTXT);
            durationText = view.findViewById(R.id.textViewDuration);
            videosLayout = view.findViewById(R.id.videosLayOut);
            ratingLayout = view.findViewById(R.id.ratingLayout);
        }
    }
}
