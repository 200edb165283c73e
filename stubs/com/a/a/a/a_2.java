package com.a.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK (not the real one): gets the online settings, or null when they
 * could not be fetched.
 */
public interface a_2 {
	void a(JSONObject data);
}
