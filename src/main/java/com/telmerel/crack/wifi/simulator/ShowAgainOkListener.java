/*
 * On a button press, closes the shared dialog, stores true under "dontshowagain", opens this app's
 * own market page and then continues the flow that the prompt had paused.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.content.DialogInterface;

import com.telmerel.apphelper.AdController;
import com.telmerel.apphelper.AdUtils;

final class ShowAgainOkListener implements DialogInterface.OnClickListener {
	ShowAgainOkListener(Activity _activity, AdController _helper) {
		activity = _activity;
		helper = _helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        AnalyActivity.dialog.dismiss();
        AdUtils.setBooleanTrue(activity, "dontshowagain");
        AdUtils.openOwnMarketPage(activity);
        AnalyActivity.continueAfterPrompt(activity, helper);
	}

	private final Activity activity;
	private final AdController helper;
}
