// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Gets the online settings, or null when they could not be fetched.
 */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
