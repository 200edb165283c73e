// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class d {
	/** The standard banner, 320 x 50 dp. */
	public static final d a = new d(320, 50);

	final int width;
	final int height;

	private d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
