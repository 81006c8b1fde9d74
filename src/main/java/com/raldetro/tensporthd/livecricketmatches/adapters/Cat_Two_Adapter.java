/*
 * Fills rows inflated from cat_two_items with a Categories_Model entry's name and a Picasso-loaded
 * image, for the CATEGORY_TYPE_FIVE section of CategoriesItemAdapter. onCreateViewHolder inflates
 * a row, and its ViewHolder finds the title, icon and clickable layout once; onBindViewHolder then
 * fills those views for each position. Tapping a row sends its position and the constant 2 to the
 * MainScreenClickListener singleton.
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

public class Cat_Two_Adapter extends RecyclerView.Adapter<Cat_Two_Adapter.ViewHolder>
{
    /**
     * The context is used for inflating rows and for Picasso. The categories list is kept by
     * reference, so getItemCount reflects its size at the time of each call.
     */
    Context context;
    List<Categories_Model> categories;

    public Cat_Two_Adapter(Context context, List<Categories_Model> categories)
    {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Categories_Model model = categories.get(position);

        holder.title.setText(model.getName());
        // Encoding spaces as %20 keeps the address a valid URL, e.g. "team logo.png" becomes
        // "team%20logo.png". getImage() must be non-null for every entry.
        String url = model.getImage().replaceAll(" ", "%20");
        Picasso.with(context)
                .load(url)
                .fit()
                .placeholder(R.drawable.transparent_image)
                .into(holder.icon);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 2 separates taps from this adapter from Cat_Three_Adapter's, which
                // send 3. The position is the one bound to this row.
                MainScreenClickListener.getInstance().changeState(position, 2);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View linearView = LayoutInflater.from(context).inflate(R.layout.cat_two_items, parent, false);
        return new ViewHolder(linearView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView title;
        ImageView icon;

        public ViewHolder(View view)
        {
            super(view);
            icon=(ImageView) view.findViewById(R.id.imgIcon);
            title=(TextView) view.findViewById(R.id.txtTitle);
            layout=(RelativeLayout)view.findViewById(R.id.catTwoLayOut);
        }
    }
}
