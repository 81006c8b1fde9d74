/*
 * Shows Categories_Model entries as all_item_adapter cards in a RecyclerView. ViewHolder caches
 * the child views of each card, and onBindViewHolder copies name, duration, rating and image into
 * them. Title and icon visibility depend on two static strings on AllElementsActivity. Tapping a
 * card passes its position and the fixed value 3 to the MainScreenClickListener singleton.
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

public class SeasonThreeAdapter extends RecyclerView.Adapter<SeasonThreeAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list is held directly rather than copied, and getItemCount returns its size, so
     * an empty list yields no rows.
     */
    List<Categories_Model> categories;




    /**
     * Each field is found once when a card is inflated and then reused across every bind of that
     * recycled card.
     */
    public static class ViewHolder extends
            RecyclerView.ViewHolder {
        private TextView txtTitle,ratingTXT,textViewDuration;
        private ImageView imgIcon1,bottomImage,thumbImage;
        private RelativeLayout categoryLayOut,ratingLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            ratingTXT = itemView.findViewById(R.id.ratingTXT);
            textViewDuration = itemView.findViewById(R.id.textViewDuration);
            thumbImage = itemView.findViewById(R.id.imgIcon);
            imgIcon1 =itemView.findViewById(R.id.imgIcon1);
            bottomImage=itemView.findViewById(R.id.bottomImage);
            categoryLayOut = itemView.findViewById(R.id.categoryLayOut);
            ratingLayout = itemView.findViewById(R.id.ratingLayout);

        }
    }

    public SeasonThreeAdapter(Context mContext, List<Categories_Model> categories) {
        this.categories = categories;
        context=mContext;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
    @Override
    public void onBindViewHolder(SeasonThreeAdapter.ViewHolder holder,
                                 final  int position) {

        final Categories_Model categoriesModel = categories.get(position);

        // Both visibility states are written on every bind because a recycled holder keeps
        // whatever state its previous entry left. equals is called on the static strings, so they
        // must be set before the list is shown.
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

        // The duration label is VISIBLE only for a non-null, non-empty string; null and "" both
        // give GONE.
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
        // Only spaces are encoded, so "top six.jpg" becomes "top%20six.jpg" while other characters
        // are passed unchanged. The placeholder is shown until the image arrives, and fit() waits
        // for the ImageView to be measured.
        String thumbnailUrl1 = thumbnailUrl2.replaceAll(" ", "%20");
        Picasso.with(context)
                .load(thumbnailUrl1)
               .fit()
                .placeholder(R.drawable.transparent_image).into(holder.thumbImage);


        holder.categoryLayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener receives the bind-time position and the fixed value 3, which
                // identifies this adapter among the season adapters.
                MainScreenClickListener.getInstance().changeState(position,3);

            }
        });
    }



    @Override
    public SeasonThreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {

        // Inflate the card layout file
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot set to false, the inflated card takes its layout parameters from
        // parent without being added to it, and RecyclerView attaches it later.
        View view = layoutInflater.inflate(R.layout.all_item_adapter, parent, false);
        return new SeasonThreeAdapter.ViewHolder(view);
    }
}
