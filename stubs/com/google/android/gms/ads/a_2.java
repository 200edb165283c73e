// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/**
 * The listener base class. a() is the "ad loaded" callback; subclasses override it and call
 * super.a().
 */
public class a_2 {
	public void a() {
	}
}
