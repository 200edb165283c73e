/*
 * Second test screen that builds its AdController with enterPending false, so onEnter returns at
 * once and no enter ad is shown here; back sends message 4 to the handler, and button clicks do
 * nothing.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class AD_TestActivity2 extends Activity {
	private AdController adController;
	public static String changeMe = "CHANGE_ME";

	@Override
	public void onBackPressed() {
		adController.getHandler().sendEmptyMessage(4);
	}

	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_main);

		// setup the ad
		adController = new AdController(this, false);
		AdUtils.initAppInfo(this);
		// send initial event
		adController.getHandler().sendEmptyMessage(0);
	}

	@Override
	protected void onDestroy() {
		// Only pending messages are dropped; the shared downloader and featured-app state are left
		// for the first screen.
		adController.cancelPendingMessages();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		adController.resetBusy();
	}
}
