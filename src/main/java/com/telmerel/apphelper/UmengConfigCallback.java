package com.telmerel.apphelper;

import android.util.Log;

import org.json.JSONObject;

final class UmengConfigCallback implements com.a.a.a.a_2 {

    final AdController controller;

    UmengConfigCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(JSONObject obj) {
        // A non-null result sets umeng_updated, so later null results no longer trigger the
        // fallback. It then reloads the featured list.
        if(obj != null) {
            AdUtils.setBooleanTrue(controller.activity, "umeng_updated");
            
            String s = com.a.a.f.b(controller.activity, "fea_apps_v2");
            if((s != null) && (!s.equals(""))) {
                FeaturedAppManager.getInstance().loadFromJson(controller.activity, s, controller.handler);
            }
        } else {
            Log.v("AD", "receive null ");

            boolean updated = AdUtils.getBooleanPref(controller.activity, "umeng_updated");

            // A null result releases a pending entry interstitial only if no update has ever
            // succeeded. enterPending is cleared first, so the interstitial shows once.
            if(!updated) {
                if(controller.enterPending) {
                    controller.enterPending = false;
                    controller.showInterstitial();
                }
            }
        }
    }
}
