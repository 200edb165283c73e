/*
 * On a button press, stores true under the "dontshowagain" key, closes the shared dialog and then
 * continues the flow that the prompt had paused.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.content.DialogInterface;

import com.telmerel.apphelper.AdController;
import com.telmerel.apphelper.AdUtils;

final class DontShowOkListener implements DialogInterface.OnClickListener {
	DontShowOkListener(Activity _activity, AdController _helper) {
		activity = _activity;
		helper = _helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AdUtils.setBooleanTrue(activity, "dontshowagain");
		AnalyActivity.dialog.dismiss();
		AnalyActivity.continueAfterPrompt(activity, helper);
	}

	private final Activity activity;
	private final AdController helper;
}
