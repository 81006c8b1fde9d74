/*
 * Binds Categories_Model rows to all_item_adapter tiles and reports taps for section 5. Each bind
 * reads static flags on AllElementsActivity for the title and the imgIcon1 badge. It shows the
 * duration label and rating layout only when their values are non-empty, and always loads the
 * thumbnail through Picasso. There is no ad branch here, and only the tile layout is clickable,
 * calling MainScreenClickListener.getInstance().changeState with the position and 5.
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

public class SeasonFiveAdapter extends RecyclerView.Adapter<SeasonFiveAdapter.ViewHolder> {

    Context context;

     List<Categories_Model> items;

    public SeasonFiveAdapter(Context context, List<Categories_Model> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Categories_Model dto = items.get(position);

         // "0" shows the title and any other value hides it; both branches run so a reused holder
         // is reset.
         if(AllElementsActivity.is_shown_name.equals("0")){
            holder.txtTitle.setVisibility(View.VISIBLE);
        }else{
            holder.txtTitle.setVisibility(View.GONE);
        }

        // The badge is visible only when app_sender_id is "1".
        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.imgIcon1.setVisibility(View.VISIBLE);
        }else{
            holder.imgIcon1.setVisibility(View.GONE);
        }

        // The category content field is used as the duration text.
        String duration = dto.getCategory_content();
        String rating = dto.getPro_rating();

         // TextUtils.isEmpty treats null and "" the same, so either hides the label.
         if( !TextUtils.isEmpty(duration)) {
            holder.textViewDuration.setVisibility(View.VISIBLE);
        }else{
            holder.textViewDuration.setVisibility(View.GONE);
        }


        // Rating layout visibility follows the rating, as in the other grids.
        if( !TextUtils.isEmpty(rating)) {
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }else{
            holder.ratingLayout.setVisibility(View.GONE);
        }

        // Both texts are set even when empty, overwriting whatever a recycled holder last
        // displayed.
        holder.textViewDuration.setText(duration);
        holder.ratingTXT.setText(rating);

        holder.txtTitle.setText(dto.getName());

        // Spaces are replaced with %20, so "day two.jpg" becomes "day%20two.jpg"; the placeholder
        // shows until the load finishes.
        String updatedImageUrl = dto.getImage().replaceAll(" ", "%20");
        Picasso.with(context).load(updatedImageUrl)
                .fit()
                .placeholder(R.drawable.transparent_image)
                .into(holder.thumbImage);

        // The second argument, 5, tells the shared listener which adapter the tap came from; the
        // position is the one captured at this bind.
        holder.categoryLayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainScreenClickListener.getInstance().changeState(position,5);
            }
        });
     }

     @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent provides layout params, and false leaves attaching to RecyclerView.
        View view = layoutInflater.inflate(R.layout.all_item_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the tile's views, found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView ratingTXT;
        private TextView textViewDuration;
        private ImageView thumbImage;
        private ImageView imgIcon1;
        private ImageView bottomImage;
        private RelativeLayout categoryLayOut;
        private RelativeLayout ratingLayout;

        public ViewHolder(View view) {
            super(view);

            txtTitle = view.findViewById(R.id.txtTitle);
            ratingTXT = view.findViewById(R.id.ratingTXT);
            textViewDuration = view.findViewById(R.id.textViewDuration);
            thumbImage = view.findViewById(R.id.imgIcon);
            imgIcon1 = view.findViewById(R.id.imgIcon1);
            bottomImage = view.findViewById(R.id.bottomImage);
            categoryLayOut = view.findViewById(R.id.categoryLayOut);
            ratingLayout = view.findViewById(R.id.ratingLayout);

         }
    }
}
