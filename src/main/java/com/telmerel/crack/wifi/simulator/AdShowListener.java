package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Callback a makes the banner container visible. Until then it keeps the visibility set by the
 * layout.
 */
final class AdShowListener extends com.google.android.gms.ads.a_2 {

	AdShowListener(AnalyActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void a() {
		super.a();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final AnalyActivity activity;
}
