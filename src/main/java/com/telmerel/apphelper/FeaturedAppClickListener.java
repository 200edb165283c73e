/*
 * Row click handler that opens the Play Store details page for the entry's comment value, starting
 * the activity from the adapter's context.
 */
package com.telmerel.apphelper;

import android.view.View;

final class FeaturedAppClickListener implements View.OnClickListener {

    private final AdInfo app;

    final FeaturedAppAdapter adapter;

    FeaturedAppClickListener(FeaturedAppAdapter adapter, AdInfo info) {
        this.adapter = adapter;
        app = info;
    }

    @Override
    public final void onClick(View view) {
        AdUtils.openMarketDetails(adapter.context, app.comment);
    }
}
