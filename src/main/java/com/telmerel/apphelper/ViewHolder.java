/*
 * Holds one featured-app row's icon, name and package views plus the entry's comment;
 * FeaturedAppAdapter.getView fills it.
 */
package com.telmerel.apphelper;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    public String comment;
    public ImageView icon;
    public TextView packageText;
    public TextView title;

    final FeaturedAppAdapter adapter;

    ViewHolder(FeaturedAppAdapter adapter) {
        this.adapter = adapter;
    }
}
