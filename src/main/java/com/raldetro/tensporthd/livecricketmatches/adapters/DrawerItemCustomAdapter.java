/*
 * Supplies the rows of a list of strings, inflating the layout passed to the constructor for each
 * row and putting the string at that position into its textViewName view.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.raldetro.tensporthd.livecricketmatches.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemCustomAdapter extends ArrayAdapter<String> {

    Context context;
    List<String> items;
    /**
     * This is the row layout id, which is also given to ArrayAdapter's constructor.
     */
    int layoutResId;

    public DrawerItemCustomAdapter(Context context, int resourceID, ArrayList<String> objects) {
        super(context, resourceID, objects);
        layoutResId = resourceID;
        this.context = context;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context must be an Activity, since its layout inflater is reached through a cast.
        View view = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
        TextView name = (TextView) view.findViewById(R.id.textViewName);
        name.setText(items.get(position));
        return view;
    }

}
