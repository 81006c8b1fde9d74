/*
 * Binds category items into cat_one_items cells. Items that carry a redirection package are marked
 * as ads; other items show rating and duration when those are present. Title and second-icon
 * visibility follow static flags on AllElementsActivity, and Picasso loads the thumbnail. A tap on
 * the cell layout reports the bound position, with a second argument of 1, to the
 * MainScreenClickListener singleton.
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
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Cat_One_Adapter extends RecyclerView.Adapter<Cat_One_Adapter.ViewHolder>{
    Context context;
    /**
     * The caller's list, read by reference on every bind and count; no copy is made, so changes
     * show once the caller notifies the adapter.
     */
    List<Categories_Model> categories;

    public Cat_One_Adapter(Context context, List<Categories_Model> dashboardModels)
    {
        this.categories=dashboardModels;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.cat_one_items, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view1);
        return viewHolder;
    }

    /**
     * position is effectively final and captured by the click listener below, so a tap reports the
     * index bound here.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Categories_Model m=categories.get(position);
        // Each visibility is set in both branches so recycled cells do not keep the previous
        // item's state.
        if (AllElementsActivity.is_shown_name.equals("0")) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.titleText.setVisibility(View.GONE);
        }
        if (AllElementsActivity.app_sender_id.equals("1")) {
            viewHolder.secondIcon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.secondIcon.setVisibility(View.GONE);
        }
        String ads_image=m.getRedirection_package();
        // A non-empty redirection package marks an ad cell. The ad badge is shown, and rating and
        // duration are hidden, so a recycled holder shows none of the previous item's values.
        if (!TextUtils.isEmpty(ads_image)){
            viewHolder.adImage.setVisibility(View.VISIBLE);
            viewHolder.ratingLayout.setVisibility(View.GONE);
        }else {
            viewHolder.adImage.setVisibility(View.GONE);
            String ratingText=m.getPro_rating();
            if (!(TextUtils.isEmpty(ratingText))){
                viewHolder.ratingLayout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ratingLayout.setVisibility(View.GONE);
            }
            // The rating text is set even when empty, which clears any text left over from a
            // recycled cell.
            viewHolder.ratingText.setText(m.getPro_rating());
            String videoDuration=m.getCategory_content();
            if (!TextUtils.isEmpty(videoDuration)){
                viewHolder.durationText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.durationText.setVisibility(View.GONE);
            }
            viewHolder.durationText.setText(videoDuration);
        }
        viewHolder.titleText.setText(m.getName());
        String url=m.getImage();
        // Spaces are percent-encoded before loading; getImage must not return null, or replaceAll
        // throws.
        String url1= url.replaceAll(" ", "%20");
        Picasso.with(context).load(url1).fit()
                .placeholder(R.drawable.transparent_image).
                into(viewHolder.thumbnail);

        // Only the cell layout takes taps here; the thumbnail has no listener of its own.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainScreenClickListener.getInstance().changeState(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks views up once per inflated cell, including the adImage badge.
     */
    public static class ViewHolder  extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        ImageView adImage;
        ImageView secondIcon;
        TextView titleText;
        TextView ratingText;
        TextView durationText;
        RelativeLayout itemLayout;
        RelativeLayout ratingLayout;

        public ViewHolder(View view1) {
            super(view1);
            thumbnail=(ImageView)view1.findViewById(R.id.imgIcon);
            adImage=(ImageView)view1.findViewById(R.id.adImage);
            secondIcon=(ImageView)view1.findViewById(R.id.imgIcon1);
            titleText=(TextView)view1.findViewById(R.id.txtTitle);
            ratingText=(TextView)view1.findViewById(R.id.ratingTXT);
            durationText=view1.findViewById(R.id.textViewDuration);
            itemLayout=(RelativeLayout) view1.findViewById(R.id.catOneLayOut);
            ratingLayout=(RelativeLayout) view1.findViewById(R.id.ratingLayout);
        }
    }
}
