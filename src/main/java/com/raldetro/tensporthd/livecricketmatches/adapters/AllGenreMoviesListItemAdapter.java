/*
 * Holds a private copy of the list it receives. Each filter call empties that received list and
 * refills it from the copy, so the caller's list is changed in place. Cells reuse the
 * viewall_item_adapter layout but always hide rating and duration. A tap on a cell or its
 * thumbnail reports the bound position, with a second argument of 0, to the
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid cell adapter for genre movie items. It shows only the title and thumbnail, with a text
 * filter that rewrites the list it was given, so taps index the filtered list.
 */
public class AllGenreMoviesListItemAdapter extends RecyclerView.Adapter<AllGenreMoviesListItemAdapter.ViewHolder>{
    Context context;
    /**
     * The caller's list, shown directly and rewritten by filter; any other holder of this
     * reference sees the filtered contents.
     */
    List<Categories_Model> categories;
    /**
     * Unfiltered copy taken once in the constructor. Later changes the caller makes to its own
     * list are not in it, so the next filter call drops them.
     */
    private ArrayList<Categories_Model> arraylist;

    public AllGenreMoviesListItemAdapter(Context context, List<Categories_Model> dashboardModels)
    {
        this.categories=dashboardModels;
        this.context=context;
        arraylist = new ArrayList<Categories_Model>();
        arraylist.addAll(dashboardModels);
    }

    /**
     * Lowercases the query with the default locale, then rebuilds categories in snapshot order.
     * For example, with items "World Cup", "League" and one with a null name, the query "Cup"
     * keeps only "World Cup", while "" keeps all three.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        categories.clear();
        for (Categories_Model wp : arraylist) {
            // An empty query keeps every item; a null or empty name never matches another one.
            if (charText.length() == 0 || (!TextUtils.isEmpty(wp.getName()) && wp.getName().toLowerCase(Locale.getDefault()).contains(charText))) {
                categories.add(wp);
            }
        }
        // Count and positions can change, so every cell is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.viewall_item_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final Categories_Model m=categories.get(position);
        // Title and second-icon visibility follow static flags on AllElementsActivity, read on
        // each bind. Both are set in both branches so recycled cells are reset.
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
        viewHolder.titleText.setText(m.getName());
        // Hidden on every bind because this adapter never fills these two views.
        viewHolder.ratingLayout.setVisibility(View.GONE);
        viewHolder.durationText.setVisibility(View.GONE);
        String url=m.getImage();
        // Percent-encodes spaces in the image URL; getImage must not return null, or replaceAll
        // throws.
        String url1= url.replaceAll(" ", "%20");
        Picasso.with(context).load(url1).fit()
                .placeholder(R.drawable.transparent).
                into(viewHolder.thumbnail);
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the cell was bound.
                MainScreenClickListener.getInstance().changeState(position, 0);
            }
        });
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainScreenClickListener.getInstance().changeState(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks views up once per inflated cell; ratingText is not looked up because this adapter
     * never sets it.
     */
    public static class ViewHolder  extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        ImageView secondIcon;
        TextView titleText;
        TextView durationText;
        RelativeLayout itemLayout;
        RelativeLayout ratingLayout;
        CardView cardView;

        public ViewHolder(View view1) {
            super(view1);
            thumbnail=(ImageView)view1.findViewById(R.id.imgIcon);
            secondIcon=(ImageView)view1.findViewById(R.id.imgIcon1);
            titleText=(TextView)view1.findViewById(R.id.txtTitle);
            itemLayout=(RelativeLayout) view1.findViewById(R.id.viewallLayOut);
            ratingLayout=(RelativeLayout) view1.findViewById(R.id.ratingLayout);
            cardView=view1.findViewById(R.id.card_view);
            durationText=view1.findViewById(R.id.textViewDuration);
        }
    }
}
