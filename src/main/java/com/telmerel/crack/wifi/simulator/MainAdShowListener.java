package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded makes the main screen's banner container visible. Nothing else changes.
 */
final class MainAdShowListener extends AdListener {

	/**
	 * Construct a new MainAdShowListener.
	 */
	MainAdShowListener(MainActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final MainActivity activity;
}
