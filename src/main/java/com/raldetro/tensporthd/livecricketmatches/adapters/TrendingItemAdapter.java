/*
 * Binds Categories_Model entries to trending_items cards in a RecyclerView. onCreateViewHolder
 * inflates a card and ViewHolder stores its child views, then onBindViewHolder copies the entry's
 * name, duration, rating and image into them. Title and icon visibility follow the same static
 * strings on AllElementsActivity that the season adapters read.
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
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingItemAdapter extends RecyclerView.Adapter<TrendingItemAdapter.ViewHolder> {

    Context context;
    /**
     * The list passed to the constructor is stored by reference, and getItemCount reports its
     * current size, so an empty list shows no cards.
     */
    List<Categories_Model> categories;
    /**
     * The fields are package-private and are filled once per inflated card from trending_items,
     * including featureLayOut as the tap target.
     */
    public static class ViewHolder extends
            RecyclerView.ViewHolder {
        TextView txtTitle,ratingTXT,textViewDuration;
        ImageView imgIcon1,thumbImage;
        RelativeLayout featureLayOut,ratingLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            ratingTXT = itemView.findViewById(R.id.ratingTXT);
            textViewDuration = itemView.findViewById(R.id.textViewDuration);
            thumbImage = itemView.findViewById(R.id.imgIcon);
            imgIcon1 =itemView.findViewById(R.id.imgIcon1);
            featureLayOut = itemView.findViewById(R.id.featureLayOut);
            ratingLayout = itemView.findViewById(R.id.ratingLayout);

        }
    }

    public TrendingItemAdapter(Context mContext, List<Categories_Model> categories) {
        this.categories = categories;
        context=mContext;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final  int position) {

        final Categories_Model categoriesModel = categories.get(position);

        // Both visibility states are assigned because a recycled holder would otherwise keep the
        // state of its previous entry. The title shows only when is_shown_name equals "0", and
        // imgIcon1 only when app_sender_id equals "1". Both strings must be non-null at bind time.
        if(AllElementsActivity.is_shown_name.equals("0"))
        {
            holder.txtTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txtTitle.setVisibility(View.GONE);
        }

        if(AllElementsActivity.app_sender_id.equals("1"))
        {
            holder.imgIcon1.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.imgIcon1.setVisibility(View.GONE);
        }

        String duration = categoriesModel.getCategory_content();
        String rating = categoriesModel.getPro_rating();

        // TextUtils.isEmpty covers both null and "", so either value gives GONE. Passing null to
        // setText afterwards displays empty text.
        if (!TextUtils.isEmpty(duration)) {
            holder.textViewDuration.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.textViewDuration.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(duration)) {
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.ratingLayout.setVisibility(View.GONE);
        }

        holder.textViewDuration.setText(duration);
        holder.ratingTXT.setText(rating);

        holder.txtTitle.setText(categoriesModel.getName());

        String thumbnailUrl2 =categoriesModel.getImage();
        // Each space is replaced with %20, so "super over.jpg" loads as "super%20over.jpg"; a null
        // getImage would throw here. fit() sizes the image to the measured ImageView, and the
        // transparent placeholder fills it until loading finishes.
        String thumbnailUrl1 = thumbnailUrl2.replaceAll(" ", "%20");
        Picasso.with(context)
                .load(thumbnailUrl1)
               .fit()
                .placeholder(R.drawable.transparent_image).into(holder.thumbImage);


        holder.featureLayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {

        // Inflate the card layout file
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // This adapter inflates trending_items, not all_item_adapter, with attachToRoot false so
        // RecyclerView attaches the card itself.
        View view = layoutInflater.inflate(R.layout.trending_items, parent, false);
        return new ViewHolder(view);
    }
}
