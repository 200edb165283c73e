package com.telmerel.crack.wifi.simulator;

import com.google.android.gms.ads.AdListener;

final class NetowrkInterstitialListener extends AdListener {
	/**
	 * Construct a new NetowrkInterstitialListener.
	 */
	NetowrkInterstitialListener(NetowrkActivity parent) {
		activity = parent;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial is shown as soon as it has loaded.
		activity.interstitialAd.show();
	}

	final NetowrkActivity activity;
}
