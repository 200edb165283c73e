/*
 * Maps integer message codes onto AdController calls, and each one runs on the activity's main
 * looper, so controller work happens on the UI thread. Codes 3 and 4 both go to handleExit with
 * different tags, and 101 and 102 open featured-app UI. A code that is not listed is ignored.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class AdMessageHandler extends Handler {

    final AdController controller;

    public AdMessageHandler(AdController controller, Activity activity) {
        super(activity.getMainLooper());
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
        case 3: {
            AdController.handleExit(controller, "ad_exit_1");
            break;
        }
        case 4: {
            AdController.handleExit(controller, "ad_exit_2");
            break;
        }
        case 0: {
            controller.onEnter();
            break;
        }
        case 5: {
            controller.openMoreApps();
            break;
        }
        case 101: {
            AdController.showFeaturedDialog(controller);
            break;
        }
        case 102: {
            AdController.showFeaturedList(controller);
            break;
        }
        // 103 does nothing itself except queue code 0, so onEnter runs as a later message, after
        // whatever sent 103 has returned.
        case 103: {
            sendEmptyMessage(0);
            break;
        }
        case 1: {
            AdController.showDoneAd(controller);
            break;
        }
        case 2: {
            controller.showInterstitial();
            break;
        }
        }
    }
}
