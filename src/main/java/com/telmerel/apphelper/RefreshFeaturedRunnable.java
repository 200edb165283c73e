/*
 * Calls refresh on each FeatureView registered with the manager; loadFromJson posts this runnable
 * so the views are redrawn on the handler's thread.
 */
package com.telmerel.apphelper;

import java.util.ArrayList;

final class RefreshFeaturedRunnable implements Runnable {

    final FeaturedAppManager manager;

    RefreshFeaturedRunnable(FeaturedAppManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        for(FeatureView view : (ArrayList<FeatureView>)manager.featureViews) {
            view.refresh();
        }
    }
}
