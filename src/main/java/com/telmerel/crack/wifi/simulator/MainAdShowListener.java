package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Callback a makes the main screen's banner container visible. Nothing else changes.
 */
final class MainAdShowListener extends com.google.android.gms.ads.a_2 {

	/**
	 * Construct a new MainAdShowListener.
	 */
	MainAdShowListener(MainActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void a() {
		super.a();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final MainActivity activity;
}
