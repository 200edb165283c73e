/*
 * Umeng online-config listener. A non-null result marks the config as received and loads the
 * featured apps from "fea_apps_v2". A null result shows a pending interstitial only if no result
 * has ever been received.
 */
package com.telmerel.apphelper;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

final class UmengConfigCallback implements UmengOnlineConfigureListener {

    final AdController controller;

    UmengConfigCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDataReceived(JSONObject obj) {
        if(obj != null) {
            // The flag is stored in preferences, so it survives restarts, and later null results
            // no longer trigger the fallback below.
            AdUtils.setBooleanTrue(controller.activity, "umeng_updated");
            
            String s = MobclickAgent.getConfigParams(controller.activity, "fea_apps_v2");
            if((s != null) && (!s.equals(""))) {
                FeaturedAppManager.getInstance().loadFromJson(controller.activity, s, controller.handler);
            }
        } else {
            Log.v("AD", "receive null ");

            boolean updated = AdUtils.getBooleanPref(controller.activity, "umeng_updated");

            if(!updated) {
                // enterPending is cleared first, so a second null result does not show another
                // interstitial.
                if(controller.enterPending) {
                    controller.enterPending = false;
                    controller.showInterstitial();
                }
            }
        }
    }
}
