/*
 * Binds a list of Categories_Model entries into rows inflated from cat_three_items, each showing
 * the entry's name and an image that Picasso loads from the entry's image URL. RecyclerView calls
 * onCreateViewHolder to inflate a row and look up its three views once, then onBindViewHolder to
 * fill that row for a position. A tap on a row sends that position, with the fixed value 3, to the
 * MainScreenClickListener singleton. CategoriesItemAdapter uses this adapter for its
 * CATEGORY_TYPE_SIX section.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.MainScreenClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Cat_Three_Adapter extends RecyclerView.Adapter<Cat_Three_Adapter.ViewHolder>
{
    /**
     * The context inflates rows and serves as Picasso's context. The list is kept by reference, so
     * getItemCount reports its size at the moment of each call.
     */
    Context context;
    List<Categories_Model> categories;

    public Cat_Three_Adapter(Context context, List<Categories_Model> categories)
    {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Categories_Model model = categories.get(position);

        holder.title.setText(model.getName());
        // Spaces are replaced with %20 so the image address stays a valid URL, e.g. "a b.png"
        // becomes "a%20b.png". getImage() must not return null here.
        String url = model.getImage().replaceAll(" ", "%20");
        Picasso.with(context)
                .load(url)
                .fit()
                .placeholder(R.drawable.transparent_image)
                .into(holder.icon);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. The value 3 separates
                // these taps from Cat_Two_Adapter's, which send 2.
                MainScreenClickListener.getInstance().changeState(position, 3);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View linearView = LayoutInflater.from(context).inflate(R.layout.cat_three_items, parent, false);
        return new ViewHolder(linearView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout layout;
        TextView title;
        ImageView icon;

        public ViewHolder(View view)
        {
            super(view);
            icon=(ImageView) view.findViewById(R.id.imgIcon);
            title=(TextView) view.findViewById(R.id.txtTitle);
            layout=(RelativeLayout)view.findViewById(R.id.catThreeLayOut);
        }
    }
}
