/*
 * Runs the simulated analysis screen. onCreate shows a progress dialog that cannot be cancelled,
 * sends message 0 to AnalyHandler, starts AnalysisTask with the SSID and then loads a banner ad
 * below. The two static methods build the prompt dialog and the result dialog and keep whichever
 * is showing in the static dialog field. Their button listeners all share the activity's
 * AdController. onPause, onResume and onDestroy keep the banner, the analytics and the controller
 * in step with the lifecycle.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telmerel.apphelper.AdController;
import com.telmerel.apphelper.AdUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Plays the analysis log for the SSID given in the "name" extra, then shows the prompt and the
 * result.
 */
public class AnalyActivity extends Activity {
	/**
	 * Static, so it outlives the activity and the tests can reach it. Each dialog built here
	 * replaces the one it held.
	 */
	static AlertDialog dialog;

	ProgressDialog progressDialog;
	int progress;
	AnalyHandler handler;
	AdController helper;
	String[] steps;

	private AdView adView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analy);

		AdUtils.initAppInfo(this);
		helper = new AdController(this, false);

		steps = getResources().getStringArray(R.array.steps);
		handler = new AnalyHandler(this);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Not cancelable, so back cannot close it while the analysis runs.
		progressDialog.setCancelable(false);
		progressDialog.show();

		handler.sendEmptyMessage(0);
		new AnalysisTask(this, this, getIntent().getStringExtra("name")).execute();

		LinearLayout layout = (LinearLayout) findViewById(R.id.adbanner);
		adView = new AdView(this);
		adView.setAdUnitId(MainActivity.adUnitId);
		adView.setAdSize(AdSize.BANNER);
		layout.addView(adView);
		adView.setAdListener(new AdShowListener(this, layout));
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Replaces the whole text, so each call must carry the full log so far. continueAfterPrompt
	 * later reads this same view.
	 */
	final void showLog(String log) {
		((TextView) findViewById(R.id.log)).setText(log);
	}

	/**
	 * Shows the prompt unless "dontshowagain" is set; returns whether it was shown.
	 */
	static boolean showPromptDialog(AnalyActivity activity, String message, AdController helper) {
		// When the flag is set, no dialog is built and the static dialog keeps whatever it held
		// before.
		if (AdUtils.isDontShowAgain(activity)) {
			return false;
		}
		dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.rate, new ShowAgainOkListener(activity, helper))
				.setNegativeButton(R.string.dontshow, new DontShowOkListener(activity, helper))
				.show();
		return true;
	}

	/**
	 * Shows the result: the log so far, with Copy and Close.
	 */
	static void continueAfterPrompt(Activity activity, AdController helper) {
		// Reads the log from the given activity's R.id.log view. Any activity passed here must
		// hold that view, or this line throws.
		String log = ((TextView) activity.findViewById(R.id.log)).getText().toString();
		dialog = new AlertDialog.Builder(activity).setTitle(R.string.result).setMessage(log)
				.setCancelable(false)
				.setPositiveButton(R.string.copy, new CopyToClipboardListener(activity, log, helper))
				.setNegativeButton(R.string.close, new DismissDialogListener(helper))
				.show();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		helper.cancelPendingMessages();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.pause();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		MobclickAgent.onResume(this);
		helper.resetBusy();
	}
}
