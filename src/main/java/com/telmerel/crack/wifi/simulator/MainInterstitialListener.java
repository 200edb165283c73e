package com.telmerel.crack.wifi.simulator;

import com.google.android.gms.ads.AdListener;

final class MainInterstitialListener extends AdListener {
	/**
	 * Construct a new MainInterstitialListener.
	 */
	MainInterstitialListener(MainActivity parent) {
		activity = parent;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial is shown as soon as it has loaded.
		activity.interstitialAd.show();
	}

	final MainActivity activity;
}
