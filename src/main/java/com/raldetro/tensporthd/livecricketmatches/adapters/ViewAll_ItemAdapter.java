/*
 * Shows a grid or list of Categories_Model items, each with an image loaded by Picasso and a name
 * whose visibility depends on a static flag in AllElementsActivity. Both the item layout and its
 * image report the tapped position to the ViewAllCatClickListener singleton. The flag is read
 * again on every bind, so it must be set before the list is drawn.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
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
import com.raldetro.tensporthd.livecricketmatches.listeners.ViewAllCatClickListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAll_ItemAdapter extends RecyclerView.Adapter<ViewAll_ItemAdapter.ViewHolder> {

    List<Categories_Model> categories;
    Context context;

    public ViewAll_ItemAdapter(Context context, List<Categories_Model> categories) {
        this.categories = categories;
        this.context = context;
    }



    @Override
    public int getItemCount() {
        // categories must not be null, since size() is called on it directly.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Categories_Model cd = categories.get(position);

        // Only "0" shows the name; any other value hides it, and the text is still set so it is
        // ready if the view is reused while the flag differs.
        if (AllElementsActivity.is_shown_name.equals("0")) {
            viewHolder.title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        viewHolder.title.setText(cd.getName());

        // Only spaces are encoded, so "my cat.png" becomes "my%20cat.png"; other characters pass
        // through unchanged. A null image value would throw here.
        String image =  cd.getImage().replaceAll(" ","%20");

        Picasso.with(context)
                .load(image)
                .fit().placeholder(R.drawable.transparent)
                .into(viewHolder.thumb);


        // The layout and the image each report the same position, so a tap on either one leads to
        // the same result.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewAllCatClickListener.getInstance().changeState(position);

            }
        });

        viewHolder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewAllCatClickListener.getInstance().changeState(position);

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, so the theme comes
        // from the context passed to the constructor.
        View itemView = LayoutInflater.
                from(context).
                inflate(R.layout.viewall_item_adapter, viewGroup, false);

        return new ViewHolder(itemView);
    }

    /**
     * Static, so it holds no reference to the adapter. It caches the row's views, looked up once
     * for each created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView title;
        RelativeLayout itemLayout;
        CardView card;


        public ViewHolder(View view) {
            super(view);

            thumb = (ImageView) view.findViewById(R.id.imgIcon);
            title = (TextView) view.findViewById(R.id.txtTitle);
            itemLayout = (RelativeLayout) view.findViewById(R.id.viewallLayOut);
            card = (CardView) view.findViewById(R.id.card_view);


        }
    }
}
