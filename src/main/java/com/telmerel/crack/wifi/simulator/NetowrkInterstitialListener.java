package com.telmerel.crack.wifi.simulator;

final class NetowrkInterstitialListener extends com.google.android.gms.ads.a_2 {
	/**
	 * Construct a new NetowrkInterstitialListener.
	 */
	NetowrkInterstitialListener(NetowrkActivity parent) {
		activity = parent;
	}

	@Override
	public final void a() {
		super.a();
		// Callback a is passed on to the activity's interstitialAd through its a().
		activity.interstitialAd.a();
	}

	final NetowrkActivity activity;
}
