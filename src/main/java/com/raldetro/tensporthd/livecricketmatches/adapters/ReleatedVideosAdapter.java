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

public class ReleatedVideosAdapter extends RecyclerView.Adapter<ReleatedVideosAdapter.ViewHolder> {

    Context context;

    List<Categories_Model> items;

    public ReleatedVideosAdapter(Context context, List<Categories_Model> items) {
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

        // The title is visible only when is_shown_name equals "0"; both outcomes are set
        // explicitly for reused holders.
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.titleText.setVisibility(View.VISIBLE);
        }else{
            holder.titleText.setVisibility(View.GONE);
        }

        // imgIcon1 shows only for app_sender_id "1".
        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.imgIcon1.setVisibility(View.VISIBLE);
        }else{
            holder.imgIcon1.setVisibility(View.GONE);
        }
        holder.titleText.setText(dto.getName());

        // Ad rows hide the rating and duration views a recycled holder had.
        if(!TextUtils.isEmpty(dto.getRedirection_package())){
            holder.adImage.setVisibility(View.VISIBLE);
            holder.ratingLayout.setVisibility(View.GONE);
        }else{

            holder.adImage.setVisibility(View.GONE);

            // Visibility is decided by the rating being non-empty; TextUtils.isEmpty counts null
            // as empty.
            if (!TextUtils.isEmpty(dto.getPro_rating())) {
                holder.ratingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ratingLayout.setVisibility(View.GONE);
            }

            // Always set, so a reused holder never shows the previous row's rating.
            holder.ratingText.setText(dto.getPro_rating());

            // Category content is displayed as the duration and hidden when null or empty.
            String duration = dto.getCategory_content();
            if (!TextUtils.isEmpty(duration)) {
                holder.durationText.setVisibility(View.VISIBLE);
            } else {
                holder.durationText.setVisibility(View.GONE);
            }
            holder.durationText.setText(duration);

           }

        if(!TextUtils.isEmpty(dto.getImage())) {
            // Each space is replaced by %20, for example "final over.jpg" becomes
            // "final%20over.jpg"; nothing else is encoded.
            String updatedImageUrl = dto.getImage().replaceAll(" ", "%20");
            // No load runs when the image field is empty, and the old thumbnail is cleared.
            Picasso.with(context).load(updatedImageUrl)
                    .fit()
                    .placeholder(R.drawable.transparent_image)
                    .into(holder.thumbImage);
        } else {
            // Cancels any Picasso request still bound to this view before the placeholder is set,
            // so a late result cannot replace it.
            Picasso.with(context).cancelRequest(holder.thumbImage);
            holder.thumbImage.setImageResource(R.drawable.transparent_image);
        }

        // The three click targets share one behaviour, and each listener keeps the position passed
        // to this bind.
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

        // The view is inflated with the parent's layout params but left unattached for
        // RecyclerView to add.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.relatedvideos_items, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * One lookup per child view when the holder is created; binds reuse the stored references.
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
