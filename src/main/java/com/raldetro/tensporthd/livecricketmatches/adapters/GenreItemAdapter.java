/*
 * Shows a list of genre strings as cards, each filled with a color picked at random from the
 * androidcolors array resource. The tapped genre string is reported to the GenreClickListener
 * singleton.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.GenreClickListener;

import java.util.List;
import java.util.Random;

public class GenreItemAdapter extends RecyclerView.Adapter<GenreItemAdapter.ViewHolder> {
    Context context;
    List<String> genres;

    public GenreItemAdapter(Context context, List<String> genres)
    {
        this.genres = genres;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // The color array is read and a new Random is drawn on every bind, so a card scrolled away
        // and back can return in a different color. The array must not be empty, because nextInt
        // needs a positive bound.
        final int[] initialcolor = context.getResources().getIntArray(R.array.androidcolors);
        Random rand = new Random();
        final int color = initialcolor[rand.nextInt(initialcolor.length)];
        holder.cardLayout.setBackgroundColor(color);
        final String genre = genres.get(position);
        holder.title.setText(genre);
        // The genre string itself, not its position, goes to the listener, so the tap names the
        // genre that was bound to this row.
        holder.videosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenreClickListener.getInstance().changeState(genre);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View linearView = LayoutInflater.from(context).inflate(R.layout.genre_item_adapter, parent, false);
        return new ViewHolder(linearView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout videosLayout;
        RelativeLayout cardLayout;
        TextView title;

        public ViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.txtTitle);
            videosLayout = (RelativeLayout) view.findViewById(R.id.videosLayOut);
            cardLayout = (RelativeLayout) view.findViewById(R.id.cardslayout);


        }
    }
}
