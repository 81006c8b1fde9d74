/*
 * Binds Categories_Model entries into rows inflated from feature_items, each showing a name and a
 * Picasso-loaded image. Whether the name and a second icon appear is decided at bind time from two
 * static string fields of AllElementsActivity, so a change to those fields shows only on rows
 * bound afterwards. onCreateViewHolder looks up a row's views once per holder, and
 * onBindViewHolder refills them for each position.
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

import com.raldetro.tensporthd.livecricketmatches.AllElementsActivity;
import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Feature_Adpater extends RecyclerView.Adapter<Feature_Adpater.ViewHolder>
{
    Context context;
    List<Categories_Model> features;

    public Feature_Adpater(Context context, List<Categories_Model> features)
    {
        this.features = features;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Categories_Model model = features.get(position);

        // The title is shown only when is_shown_name is exactly "0"; any other value hides it.
        // Both static fields must be non-null before any row is bound, because equals is called on
        // them.
        if(AllElementsActivity.is_shown_name.equals("0")){
            holder.title.setVisibility(View.VISIBLE);
        }
        else{
            holder.title.setVisibility(View.GONE);
        }

        // The second icon shows only for app_sender_id "1". Setting visibility on both branches
        // resets a recycled row.
        if(AllElementsActivity.app_sender_id.equals("1")){
            holder.secondaryIcon.setVisibility(View.VISIBLE);

        }
        else{
            holder.secondaryIcon.setVisibility(View.GONE);
        }

        holder.title.setText(model.getName());
        // Spaces become %20 so Picasso receives a parseable URL. fit() scales the picture to the
        // icon's measured size, and the transparent placeholder shows until the picture loads.
        String url = model.getImage().replaceAll(" ", "%20");
        Picasso.with(context)
                .load(url)
                .fit()
                .placeholder(R.drawable.transparent_image)
                .into(holder.icon);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View linearView = LayoutInflater.from(context).inflate(R.layout.feature_items, parent, false);
        return new ViewHolder(linearView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout layout;
        TextView title;
        ImageView icon;
        ImageView secondaryIcon;

        public ViewHolder(View view)
        {
            super(view);
            icon=(ImageView) view.findViewById(R.id.imgIcon);
            secondaryIcon=(ImageView)view.findViewById(R.id.imgIcon1);
            title=(TextView) view.findViewById(R.id.txtTitle);
            layout=(RelativeLayout)view.findViewById(R.id.featureLayOut);
        }
    }
}
