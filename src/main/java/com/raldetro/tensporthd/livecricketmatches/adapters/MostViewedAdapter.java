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

public class MostViewedAdapter extends RecyclerView.Adapter<MostViewedAdapter.ViewHolder> {

    Context context;

    List<Categories_Model> items;

    public MostViewedAdapter(Context context, List<Categories_Model> items) {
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

        // A title flag of "0" shows the name; any other value hides it, set on both paths so
        // recycled holders stay consistent.
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.titleText.setVisibility(View.VISIBLE);
        }else{
            holder.titleText.setVisibility(View.GONE);
        }

        // The badge is visible only for an app_sender_id of "1".
        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.imgIcon1.setVisibility(View.VISIBLE);
        }else{
            holder.imgIcon1.setVisibility(View.GONE);
        }
        holder.titleText.setText(dto.getName());

        // For ad rows the rating and duration views are hidden, so a recycled holder shows none
        // of another row's values.
        if(!TextUtils.isEmpty(dto.getRedirection_package())){
            holder.adImage.setVisibility(View.VISIBLE);
            holder.ratingLayout.setVisibility(View.GONE);
        }else{

            holder.adImage.setVisibility(View.GONE);

            // A null or empty rating hides the whole rating layout, not just its text.
            if (!TextUtils.isEmpty(dto.getPro_rating())) {
                holder.ratingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ratingLayout.setVisibility(View.GONE);
            }

            // Written unconditionally so stale text from a reused holder is overwritten, even by
            // an empty value.
            holder.ratingText.setText(dto.getPro_rating());

            // Duration text comes from the category content field; it is hidden when that field is
            // null or empty.
            String duration = dto.getCategory_content();
            if (!TextUtils.isEmpty(duration)) {
                holder.durationText.setVisibility(View.VISIBLE);
            } else {
                holder.durationText.setVisibility(View.GONE);
            }
            holder.durationText.setText(duration);

        }

        if(!TextUtils.isEmpty(dto.getImage())){
            // Spaces are swapped for %20, turning "top six.png" into "top%20six.png"; other
            // characters pass through unchanged.
            String updatedImageUrl = dto.getImage().replaceAll(" ", "%20");
            // Skipped for an empty image field, which clears the previous thumbnail of a recycled
            // holder.
            Picasso.with(context).load(updatedImageUrl)
                    .fit()
                    .placeholder(R.drawable.transparent_image)
                    .into(holder.thumbImage);
        } else {
            // The pending request for this view is cancelled so an older load can't overwrite the
            // transparent image set next.
            Picasso.with(context).cancelRequest(holder.thumbImage);
            holder.thumbImage.setImageResource(R.drawable.transparent_image);
        }

        // The position is the one held at bind time, and a later bind replaces these listeners
        // with ones holding its own position.
        holder.videosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });

        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelatedClickListener.getInstance().changeState(position);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing false lets RecyclerView attach the inflated view while the parent still supplies
        // layout params.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.mostviewed_itemadapter, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the tile's child views once, so each bind only sets values on these references.
     */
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
            imgIcon1 = view.findViewById(R.id.imgIcon1);
            adImage = view.findViewById(R.id.adImage);
            playButton = view.findViewById(R.id.playButton);
            titleText = view.findViewById(R.id.txtTitle);
            ratingText = view.findViewById(R.id.ratingTXT);
            durationText = view.findViewById(R.id.textViewDuration);
            videosLayout = view.findViewById(R.id.videosLayOut);
            ratingLayout = view.findViewById(R.id.ratingLayout);
        }
    }
}
