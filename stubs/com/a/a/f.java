// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Sessions and events are only logged; online settings come from com.a.a.a.b.
 */
public final class f {
	private static final com.a.a.a.b config = new com.a.a.a.b();

	/** The screen was paused. */
	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getName());
	}

	/** The screen was resumed. */
	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getName());
	}

	/** An event. */
	public static void a(Context context, String event) {
		Log.i("Analytics", "event " + event);
	}

	/** Fetches the online settings; the listener gets them later. */
	public static void c(Context context) {
		config.a(context);
	}

	/** The listener for the online settings. */
	public static void a(com.a.a.a.a_2 listener) {
		config.a = listener;
	}

	/** One online setting from the last fetch, null when unknown. */
	public static String b(Context context, String key) {
		return context.getSharedPreferences(com.a.a.a.b.PREFS, 0).getString(key, null);
	}
}
