/*
 * Binds category items into grid cells of the viewall_item_adapter layout. Each cell shows a
 * title, a second icon, a duration and a rating according to static flags and the item's fields,
 * and Picasso loads the thumbnail. Cells are drawn from the list passed in, while filter rewrites
 * GenreVideosActivity.arrayListForeShow from a snapshot taken at construction. A filter result
 * therefore reaches the screen only when that static list is the same object the adapter was
 * given. A tap on a cell or its thumbnail reports the bound position to the
 * ViewAllCatClickListener singleton.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.GenreVideosActivity;
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllGenreItemAdapter extends RecyclerView.Adapter<AllGenreItemAdapter.ViewHolder>{
    /**
     * Used to inflate cells and as Picasso's context.
     */
    Context context;
    /**
     * The list that every bind and getItemCount read; it is held by reference, not copied.
     */
    List<Categories_Model> categories;
    /**
     * Snapshot of GenreVideosActivity.arrayListForeShow taken in the constructor. filter always
     * rebuilds from it, so items dropped by one query come back with a broader one.
     */
    private ArrayList<Categories_Model> arraylist;

    public AllGenreItemAdapter(Context context, List<Categories_Model> dashboardModels, String index)
    {
        this.categories=dashboardModels;
        this.context=context;
        // The copy must exist before any filter call, because filter clears the static list it is
        // copied from.
        arraylist = new ArrayList<Categories_Model>();
        arraylist.addAll(GenreVideosActivity.arrayListForeShow);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.viewall_item_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view1);
        return viewHolder;
    }

    /**
     * Matches by substring, ignoring case under the default locale, and keeps snapshot order. For
     * example, the query "CUP" becomes "cup" and keeps "World Cup" but not "League". An empty
     * query restores every snapshot item; otherwise items with a null or empty name are skipped.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        GenreVideosActivity.arrayListForeShow.clear();
        if (charText.length() == 0)
        {
            GenreVideosActivity.arrayListForeShow.addAll(arraylist);
        }
        else
        {
            for (Categories_Model wp : arraylist)
            {
                if (!TextUtils.isEmpty(wp.getName())) {
                    if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        GenreVideosActivity.arrayListForeShow.add(wp);
                    }
                }
            }
        }
        // Redraws every cell, since both the count and the positions may change.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Both flags below are static strings on AllElementsActivity, read on every bind. Each
        // visibility is set in both branches so that a recycled holder never keeps the previous
        // item's state.
        final Categories_Model m=categories.get(position);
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
        String videoDuration=m.getCategory_content();
        if (!TextUtils.isEmpty(videoDuration)){
            viewHolder.durationText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.durationText.setVisibility(View.GONE);
        }
        String ratingText=m.getPro_rating();
        if (!(TextUtils.isEmpty(ratingText))){
            viewHolder.ratingLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ratingLayout.setVisibility(View.GONE);
        }
        viewHolder.durationText.setText(videoDuration);
        viewHolder.ratingText.setText(m.getPro_rating());
        viewHolder.titleText.setText(m.getName());
        String url=m.getImage();
        // Spaces in the image URL are percent-encoded before loading; getImage must not return
        // null, or replaceAll throws.
        String url1= url.replaceAll(" ", "%20");
        Picasso.with(context).load(url1).fit()
                .placeholder(R.drawable.transparent).
                into(viewHolder.thumbnail);
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which is an index into categories as
                // it was then.
                ViewAllCatClickListener.getInstance().changeState(position);
            }
        });
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewAllCatClickListener.getInstance().changeState(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder  extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        ImageView secondIcon;
        TextView titleText;
        TextView durationText;
        TextView ratingText;
        RelativeLayout itemLayout;
        RelativeLayout ratingLayout;
        CardView cardView;

        public ViewHolder(View view1) {
            super(view1);
            thumbnail=(ImageView)view1.findViewById(R.id.imgIcon);
            secondIcon=(ImageView)view1.findViewById(R.id.imgIcon1);
            titleText=(TextView)view1.findViewById(R.id.txtTitle);
            ratingText=(TextView)view1.findViewById(R.id.ratingTXT);
            durationText=view1.findViewById(R.id.textViewDuration);
            itemLayout=(RelativeLayout) view1.findViewById(R.id.viewallLayOut);
            ratingLayout=(RelativeLayout) view1.findViewById(R.id.ratingLayout);
            cardView=view1.findViewById(R.id.card_view);
        }
    }
}
