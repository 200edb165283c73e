// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package com.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The online settings controller. The settings server is the JSON object file named by the system
 * property "online.config". A fetch keeps every
 * key in the preferences "online_config" and answers later on the main looper.
 */
public final class b {
	public static final String PREFS = "online_config";

	public UmengOnlineConfigureListener listener;

	public final void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				c answer = fetch(context);
				if (listener != null) {
					listener.onDataReceived(answer == null ? null : answer.a());
				}
			}
		});
	}

	private c fetch(Context context) {
		// Settings come from a local file named by a system property in this stub. The Umeng SDK
		// fetches them from its server.
		String path = System.getProperty("online.config");
		if (path == null) {
			return null;
		}
		try {
			JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
			SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, 0).edit();
			for (Iterator<String> keys = data.keys(); keys.hasNext();) {
				String key = keys.next();
				editor.putString(key, data.get(key).toString());
			}
			editor.commit();
			return new c(this, data);
		} catch (Exception e) {
			Log.w("OnlineConfig", "cannot read " + path, e);
			return null;
		}
	}
}
