// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

/**
 * Sessions and events are only logged; online settings come from com.a.a.a.b.
 */
public final class MobclickAgent {
	private static final com.a.a.a.b config = new com.a.a.a.b();

	public static void onPause(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getName());
	}

	/**
	 * The context is ignored and nothing is kept for upload, unlike the real SDK, which records
	 * the event and sends it later.
	 */
	public static void onEvent(Context context, String event) {
		Log.i("Analytics", "event " + event);
	}

	/** Fetches the online settings; the listener gets them later. */
	public static void updateOnlineConfig(Context context) {
		config.update(context);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		config.listener = listener;
	}

	/** One online setting from the last fetch, null when unknown. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(com.a.a.a.b.PREFS, 0).getString(key, null);
	}
}
