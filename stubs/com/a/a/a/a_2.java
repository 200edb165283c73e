// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package com.a.a.a;

import org.json.JSONObject;

/**
 * Gets the online settings, or null when they could not be fetched.
 */
public interface a_2 {
	void a(JSONObject data);
}
