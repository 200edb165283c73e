/*
 * Chooses which ad to show for entry, exit, completion and interstitial events by reading online
 * config values, then shows MobileCore's offer wall or its own featured-app dialogs. The
 * constructor wires a message handler, initialises MobileCore and the config listener, and loads
 * featured apps on a background thread; onEnter waits until that list has loaded and a preference
 * flag is set. Missing, empty or lone-semicolon config values default to "mcore", and any value
 * containing "mcore" shows the offer wall.
 */
package com.telmerel.apphelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class AdController {
	/**
	 * onEnter acts only while the boolean preference stored under this key is true.
	 */
	private final String umengFlag = "umeng_updated";
	/**
	 * Set by handleExit before it opens the wall and cleared only by resetBusy; while it is true,
	 * exit requests finish the activity at once.
	 */
	boolean offerWallBusy = false;
	/**
	 * The fifteen parts are joined in order into the key passed to MobileCore.init.
	 */
	String keyPart1 = "YOUR_MOBILECORE_DEV_HASH";
	String keyPart2 = "";
	String keyPart3 = "";
	String keyPart4 = "";
	String keyPart5 = "";
	String keyPart6 = "";
	String keyPart7 = "";
	String keyPart8 = "";
	String keyPart9 = "";
	String keyPart10 = "";
	String keyPart11 = "";
	String keyPart12 = "";
	String keyPart13 = "";
	String keyPart14 = "";
	String keyPart15 = "";

	Handler handler = null;
	/**
	 * One-shot flag: onEnter clears it before showing anything, so the enter ad is attempted at
	 * most once per controller.
	 */
	public boolean enterPending = true;
	AlertDialog dialog = null;
	Activity activity;

	public AdController(final Activity activity, final boolean enterPending) {
		this.activity = activity;
		this.enterPending = enterPending;
		handler = new AdMessageHandler(this, activity);
		String myCode = "" + keyPart1 + keyPart2 + keyPart3 + keyPart4 + keyPart5 + keyPart6 + keyPart7 + keyPart8 + keyPart9 + keyPart10 + keyPart11
				+ keyPart12 + keyPart13 + keyPart14 + keyPart15;
		MobileCore.init(this.activity, myCode, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.OFFERWALL);
		// setup the ad
		MobclickAgent.updateOnlineConfig(activity);
		MobclickAgent.setOnlineConfigureListener(new UmengConfigCallback(this));
		// The featured list loads off the main thread; onEnter does nothing until
		// FeaturedAppManager reports it loaded.
		new Thread(new FeaturedAppsLoader(this)).start();
	}

	// handles the exit request for the given online setting key and finishes the activity unless the offer wall is shown
	static void handleExit(AdController controller, String key) {
		// A key other than the two exit keys leaves this empty, which holds no "mcore", so the
		// method ends by finishing the activity.
		String setting = "";
		if (key.equals("ad_exit_1")) {
			setting = MobclickAgent.getConfigParams(controller.activity, "ad_exit_1");
			Log.v("AD", "get ad exit1 = " + setting);
			// A missing or empty value, or a lone ASCII or full-width semicolon, counts as unset
			// and falls back to the offer wall.
			if (setting == null || setting.equals("") || setting.equals(";") || setting.equals("；")) {
				setting = "mcore";
			}
		} else if (key.equals("ad_exit_2")) {
			setting = MobclickAgent.getConfigParams(controller.activity, "ad_exit_2");
			Log.v("AD", "get ad exit2 = " + setting);
			if (setting == null || setting.equals("") || setting.equals(";") || setting.equals("；")) {
				setting = "mcore";
			}
		}
		// While busy or offline the activity finishes without showing the offer wall.
		if (controller.offerWallBusy || !AdUtils.isNetworkAvailable(controller.activity)) {
			controller.activity.finish();
			return;
		}
		if (setting == null || setting.equals("-") || setting.equals(";")) {
			controller.activity.finish();
		}
		// Marked busy before the wall opens, so a second exit request finishes the activity
		// instead of opening another wall.
		controller.offerWallBusy = true;
		boolean shown;
		if (setting.contains("mcore")) {
			try {
				MobileCore.showOfferWall(controller.activity, new FinishOnConfirmCallback(controller));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// shown is true even when showOfferWall throws, so in that case the activity is left
			// open.
			shown = true;
		} else {
			shown = false;
		}
		if (!shown) {
			controller.activity.finish();
		}
	}

	static void showDoneAd(AdController controller) {
		// For example, "mcore;x" contains "mcore" and shows the wall, while "none" shows nothing.
		String setting = MobclickAgent.getConfigParams(controller.activity, "ad_done_v2");
		if (setting == null || setting.equals("") || setting.equals(";") || setting.equals("；")) {
			setting = "mcore"; // show everything by default
		}
		if (setting.contains("mcore")) {
			controller.showOfferWall();
		}
	}

	// shows the first featured app that was neither shown before nor is installed
	static void showFeaturedDialog(AdController controller) {
		String alreadyShown = AdUtils.getStringPref(controller.activity, "AlreadyShowedApp_Begin", "");
		AdInfo info = null;
		for (int i = 0; i < FeaturedAppManager.appList.size(); i++) {
			AdInfo candidate = (AdInfo) FeaturedAppManager.appList.get(i);
			Log.v("AD", "get pkg = " + candidate.packageName + "; name = " + candidate.appName);
			// alreadyShown is one string tested with contains, so a package name that appears
			// anywhere inside it as a substring counts as already shown.
			if (!alreadyShown.contains(candidate.packageName) && !AdUtils.isAppInstalled(controller.activity, candidate.packageName)) {
				info = candidate;
				break;
			}
		}
		if (info == null) {
			// With no eligible app, the interstitial path runs only when showBeginAdIfNone is set.
			if (FeaturedAppManager.showBeginAdIfNone) {
				controller.showInterstitial();
			}
		} else {
			View view = LayoutInflater.from(controller.activity).inflate(R.layout.featured_app_dialog, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
			builder.setView(view);
			((TextView) view.findViewById(R.id.featured_description)).setText(info.description);
			((ImageView) view.findViewById(R.id.featured_icon)).setImageBitmap(info.icon);
			builder.setTitle(info.appName);
			builder.setPositiveButton(info.installLabel, new SaveShownAppClickListener(controller, info));
			builder.setNegativeButton(info.cancelLabel, new SaveShownAppNoOpenListener(controller, info));
			// Not cancelable, so back presses and outside taps do not close the dialog.
			builder.setCancelable(false);
			controller.dialog = builder.create();
			controller.dialog.show();
			// getButton yields the button only after the dialog is shown, so the green tint has to
			// follow show().
			controller.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
		}
	}

	final void showOfferWall() {
		try {
			// No completion callback is passed and exceptions are only printed, so callers learn
			// nothing about the outcome.
			MobileCore.showOfferWall(this.activity, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static void showFeaturedList(AdController controller) {
		if (FeaturedAppManager.appList != null && FeaturedAppManager.appList.size() > 0) {
			ArrayList apps = FeaturedAppManager.appList;
			View view = ((LayoutInflater) controller.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.featured_list_dialog, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
			builder.setView(view);
			builder.setTitle(R.string.featured_list_title).setCancelable(false);
			builder.setPositiveButton(R.string.featured_list_ok, new DismissClickListener(controller));
			FeaturedAppAdapter adapter = new FeaturedAppAdapter(controller.activity, apps);
			((ListView) view.findViewById(R.id.featured_list)).setAdapter(adapter);
			builder.create().show();
		} else if (FeaturedAppManager.showBeginAdIfNone) {
			controller.showInterstitial();
		}
	}

	final void showInterstitial() {
		String setting = MobclickAgent.getConfigParams(activity, "ad_interstitial_v2");
		if (setting == null || setting.equals("") || setting.equals(";") || setting.equals("；")) {
			setting = "mcore"; // show everything by default
		}
		if (setting.contains("mcore")) {
			showOfferWall();
		}
	}

	final synchronized void onEnter() {
		String setting = MobclickAgent.getConfigParams(activity, "ad_enter_v2");
		// If the list has not loaded or the preference is false, enterPending stays set, so a
		// later call can still show the enter ad.
		if (FeaturedAppManager.featuredListLoaded && AdUtils.getBooleanPref(activity, umengFlag)) {
			if (enterPending == false) {
				return;
			}
			// Cleared before the network check, so an offline attempt also uses up the one-shot
			// flag.
			enterPending = false;
			if (AdUtils.isNetworkAvailable(activity)) {
				if ((setting == null) || setting.equals("") || setting.equals(";") || setting.equals("；")) {
					setting = "mcore"; // show everything by default
				}
				if (setting.contains("mcore")) {
					showOfferWall();
				}
				// For "mcore;myad_dialog" the wall opens and message 101 is sent; a value holding
				// both myad_dialog and myad_wall sends only 101.
				if (setting.contains("myad_dialog")) {
					handler.sendEmptyMessage(101);
				} else if (setting.contains("myad_wall")) {
					handler.sendEmptyMessage(102);
				}
			}
		}
	}

	public final Handler getHandler() {
		return this.handler;
	}

	public final void resetBusy() {
		this.offerWallBusy = false;
	}

	public final void cancelPendingMessages() {
		// Only these codes are removed; a message sent with any other code stays queued.
		int[] tasks = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 101, 102, 103 };
		for (int i = 0; i < tasks.length; i++) {
			handler.removeMessages(tasks[i]);
		}
	}

	public final void openMoreApps() {
		String packageName = MobclickAgent.getConfigParams(activity, "moreapp");
		// Example: "com.x.app" opens its market details if not installed and the developer page if
		// installed; an empty value or "default" opens the developer page; any other text is
		// searched for.
		if (packageName == null || packageName.equals("")) {
			packageName = "default";
		}
		if (packageName.startsWith("com.")) {
			if (AdUtils.isAppInstalled(activity, packageName)) {
				AdUtils.openDeveloperPage(activity);
			} else {
				AdUtils.openMarketDetails(activity, packageName);
			}
		} else {
			if (packageName.equals("default")) {
				AdUtils.openDeveloperPage(activity);
			} else {
				AdUtils.openDeveloperSearch(activity, packageName);
			}
		}
	}
}
