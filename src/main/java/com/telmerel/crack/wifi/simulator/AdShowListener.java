package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded makes the banner container visible. Until then it keeps the visibility set by the
 * layout.
 */
final class AdShowListener extends AdListener {

	AdShowListener(AnalyActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final AnalyActivity activity;
}
