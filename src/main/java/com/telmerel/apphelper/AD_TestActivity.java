/*
 * Test screen that turns each button press and the back key into a numbered message for the
 * AdController's handler, and opens the second test screen for a result. The controller is built
 * in onCreate before any message is sent, and its busy flag is reset in every onResume.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class AD_TestActivity extends Activity {
	private AdController adController;
	public static String changeMe = "CHANGE_ME";

	@Override
	public void onBackPressed() {
		// Back goes to the handler as message 3 and does not call super, so the activity is not
		// finished here.
		adController.getHandler().sendEmptyMessage(3);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_enter:
			// 101 and 102 are the same codes that onEnter sends for the myad_dialog and myad_wall
			// settings.
			adController.getHandler().sendEmptyMessage(101);
			break;
		case R.id.button_offerwall:
			adController.getHandler().sendEmptyMessage(102);
			break;
		case R.id.button_more_settings:
			// start the second test activity
			Intent i = new Intent();
			i.setClass(this, AD_TestActivity2.class);
			startActivityForResult(i, 1);
			break;
		case R.id.button_interstitial:
			adController.getHandler().sendEmptyMessage(2);
			break;
		case R.id.button_exit:
			adController.getHandler().sendEmptyMessage(1);
			break;
		case R.id.button_banner:
			adController.getHandler().sendEmptyMessage(5);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_main);

		// setup the ad
		adController = new AdController(this, true);
		AdUtils.initAppInfo(this);
		// send initial event
		adController.getHandler().sendEmptyMessage(0);
	}

	@Override
	protected void onDestroy() {
		// Drops queued messages so none reach the handler after destruction; unlike the second
		// screen, this one also resets the shared downloader and featured-app state.
		adController.cancelPendingMessages();
		ImageDownloader.shutdownClient();
		FeaturedAppManager.reset();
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
