/*
 * Dialog button handler that closes the dialog and then shows an interstitial only when
 * FeaturedAppManager.showAdAfterDialog is on; that flag comes from the adafterdialog field of the
 * featured-apps JSON.
 */
package com.telmerel.apphelper;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final AdController controller;

    DismissClickListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(FeaturedAppManager.showAdAfterDialog) {
            controller.showInterstitial();
        }
    }
}
