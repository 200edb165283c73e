/*
 * Runnable that reads the "fea_apps_v2" online config parameter through MobclickAgent. When the
 * value is non-empty, it hands it to loadFromJson with the controller's activity and handler; a
 * null or empty value sends no messages.
 */
package com.telmerel.apphelper;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

final class FeaturedAppsLoader implements Runnable {

    final AdController controller;

    FeaturedAppsLoader(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        String string = MobclickAgent.getConfigParams(controller.activity, "fea_apps_v2");
        Log.v("AD", "featuredAppsJson = " + string);
        if((string != null) && (!string.equals(""))) {
            FeaturedAppManager.getInstance().loadFromJson(controller.activity, string, controller.handler);
        }
    }
}
