/*
 * Shows search results as tiles from the viewall_item_adapter layout and filters them by name. The
 * constructor copies the static SearchActivity.arrayListForeShow into a private snapshot. filter
 * then clears that shared list and refills it from the snapshot with the entries whose names
 * contain the query, before notifying the adapter. The rows drawn come from items, and taps on a
 * tile or its thumbnail pass the bound position to
 * ViewAllCatClickListener.getInstance().changeState.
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
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.SearchActivity;
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context context;

    List<Categories_Model> items;

    /**
     * Full result set taken once in the constructor; filter always searches this copy, so widening
     * the query brings entries back, while later additions to the shared list are not searched.
     */
    private ArrayList<Categories_Model> arraylist;

    public SearchAdapter(Context context, List<Categories_Model> items) {
        this.items = items;
        this.context = context;

        arraylist = new ArrayList<>();
        arraylist.addAll(SearchActivity.arrayListForeShow);
    }


    /**
     * Matching is case-insensitive in the default locale: for names "India vs Pakistan" and "Asia
     * Cup", the query "IND" becomes "ind" and keeps only the first.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        // Cleared before refilling so repeated calls don't pile up duplicates.
        SearchActivity.arrayListForeShow.clear();
        // An empty query restores every snapshot entry, including ones with a null or empty name,
        // which a non-empty query never matches.
        if (text.length() == 0) {
            SearchActivity.arrayListForeShow.addAll(arraylist);
        } else {
            for (Categories_Model wp : arraylist) {
                if(!TextUtils.isEmpty(wp.getName())) {
                    if (wp.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                        SearchActivity.arrayListForeShow.add(wp);
                    }
                }
            }
        }
        // Redraws every row at once; no per-item change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Categories_Model dto = items.get(position);

        // The title shows only when AllElementsActivity.is_shown_name is "0".
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.titleText.setVisibility(View.VISIBLE);
        }else{
            holder.titleText.setVisibility(View.GONE);
        }

        holder.titleText.setText(dto.getName());

        // Spaces become %20, so "team logo.png" loads as "team%20logo.png"; this adapter uses
        // R.drawable.transparent as the placeholder.
        String updatedImageUrl = dto.getImage().replaceAll(" ", "%20");
        Picasso.with(context).load(updatedImageUrl)
                .fit()
                .placeholder(R.drawable.transparent)
                .into(holder.thumbImage);

        // Both listeners capture the position from this bind and make the same call.
        holder.viewallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewAllCatClickListener.getInstance().changeState(position);
            }
        });

        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewAllCatClickListener.getInstance().changeState(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with the parent's layout params, not attached, since RecyclerView adds it.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.viewall_item_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImage;
        TextView titleText;
        RelativeLayout viewallLayout;
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            thumbImage = view.findViewById(R.id.imgIcon);
            titleText = view.findViewById(R.id.txtTitle);
            viewallLayout = view.findViewById(R.id.viewallLayOut);
            cardView = view.findViewById(R.id.card_view);

        }
    }
}
