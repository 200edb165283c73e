package a.a;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK (not the real one): the base of an online settings answer.
 */
public abstract class fq {
	protected String d;

	public abstract JSONObject a();

	public abstract String b();
}
