// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/**
 * The listener base class; subclasses override onAdLoaded and call super.onAdLoaded().
 */
public abstract class AdListener {
	/**
	 * Only onAdLoaded exists here. The SDK's AdListener also declares failure, open, close and
	 * click callbacks.
	 */
	public void onAdLoaded() {
	}
}
