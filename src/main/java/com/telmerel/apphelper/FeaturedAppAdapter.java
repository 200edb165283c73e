/*
 * List adapter over AdInfo entries for the featured-apps list. Each row shows the app name, icon
 * and packageName, and tapping a row opens the store page for the entry's comment value through
 * FeaturedAppClickListener. The adapter keeps its own copy of the list it was given.
 */
package com.telmerel.apphelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class FeaturedAppAdapter extends BaseAdapter {

    Context context;
    public ArrayList items = new ArrayList();

    /**
     * Copies list into items, so later changes to the caller's list only show once a new adapter
     * is built.
     */
    public FeaturedAppAdapter(Context context, ArrayList list) {
        this.context = context;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) { 
        // Each call inflates a new row and fills a new ViewHolder; convertView is not used, and
        // the holder is not stored on the row.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_featured_app_item, null);
        ViewHolder holder = new ViewHolder(this);
        
        holder.icon = (ImageView)view.findViewById(R.id.app_icon);
        holder.title = (TextView)view.findViewById(R.id.app_name);
        holder.packageText = (TextView)view.findViewById(R.id.app_package);

        {
            AdInfo info = (AdInfo)items.get(position);
            if(info != null) {
                    holder.title.setText(info.appName);
                    holder.comment = info.comment;
                    holder.icon.setImageBitmap(info.icon);
                    holder.packageText.setText(info.packageName);
            }

            // The listener opens info.comment, which need not match the packageName shown on the
            // row.
            view.setOnClickListener(new FeaturedAppClickListener(this, info));

        }
        return view;
    }

}
