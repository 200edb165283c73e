// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing.
 */
public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			// Builds a request with no targeting. The SDK's builder also collects keywords, test
			// devices and extras.
			return new AdRequest();
		}
	}
}
