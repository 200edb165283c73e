// Stand-in for the analytics and online settings SDK, not the real one: see README.md, "Stand-ins".
package a.a;

import org.json.JSONObject;

/**
 * The base of an online settings answer.
 */
public abstract class fq {
	protected String d;

	public abstract JSONObject a();

	public abstract String b();
}
