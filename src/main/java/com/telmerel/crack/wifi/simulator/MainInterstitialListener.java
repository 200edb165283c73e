package com.telmerel.crack.wifi.simulator;

import com.google.android.gms.ads.AdListener;

final class MainInterstitialListener extends AdListener {
	/**
	 * Construct a new MainInterstitialListener.
	 */
	MainInterstitialListener(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial is shown as soon as it has loaded.
		activity.interstitialAd.show();
	}

	final MainActivity activity;
}
