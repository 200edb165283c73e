/*
 * Dialog button handler that records the app as shown, opens its store page and shows an
 * interstitial when showAdAfterDialog is on.
 */
package com.telmerel.apphelper;

import android.content.DialogInterface;

final class SaveShownAppClickListener implements DialogInterface.OnClickListener {

    private final AdInfo app;

    final AdController controller;

    SaveShownAppClickListener(AdController controller, AdInfo info) {
        this.controller = controller;
        app = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.dialog.dismiss();
        String showed = AdUtils.getStringPref(controller.activity, "AlreadyShowedApp_Begin", "");
        // Appends the comment with a leading separator: "" becomes ";com.a" and then
        // ";com.a;com.b". Clicking the same app twice adds it twice.
        AdUtils.putStringPref(controller.activity, "AlreadyShowedApp_Begin", showed + ";" + app.comment);
        // If no store app exists, this throws, and the interstitial below is skipped.
        AdUtils.openMarketDetails(controller.activity, app.comment);
        if(FeaturedAppManager.showAdAfterDialog) {
            controller.showInterstitial();
        }
    }
}
