package com.telmerel.crack.wifi.simulator;

final class MainInterstitialListener extends com.google.android.gms.ads.a_2 {
	/**
	 * Construct a new MainInterstitialListener.
	 */
	MainInterstitialListener(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public final void a() {
		super.a();
		// Callback a is passed on to the activity's interstitialAd through its a().
		activity.interstitialAd.a();
	}

	final MainActivity activity;
}
