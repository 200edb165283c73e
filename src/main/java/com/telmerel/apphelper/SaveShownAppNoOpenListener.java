/*
 * Dialog button handler that appends ";" plus the app's comment to "AlreadyShowedApp_Begin", as
 * SaveShownAppClickListener does. It opens no store page, and then shows an interstitial when
 * showAdAfterDialog is on.
 */
package com.telmerel.apphelper;

import android.content.DialogInterface;

final class SaveShownAppNoOpenListener implements DialogInterface.OnClickListener {

    private final AdInfo app;

    final AdController controller;

    SaveShownAppNoOpenListener(AdController controller, AdInfo info) {
        this.controller = controller;
        app = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses controller.dialog, not the dialog passed in as the argument.
        controller.dialog.dismiss();
        String showed = AdUtils.getStringPref(controller.activity, "AlreadyShowedApp_Begin", "");
        AdUtils.putStringPref(controller.activity, "AlreadyShowedApp_Begin", showed + ";" + app.comment);
        if(FeaturedAppManager.showAdAfterDialog) {
            controller.showInterstitial();
        }
    }
}
