package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK (not the real one): the ad request builder.
 */
public final class c {
	public final b_2 a() {
		return new b_2();
	}
}
