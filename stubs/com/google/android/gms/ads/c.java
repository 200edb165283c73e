// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/**
 * The ad request builder.
 */
public final class c {
	public final b_2 a() {
		return new b_2();
	}
}
