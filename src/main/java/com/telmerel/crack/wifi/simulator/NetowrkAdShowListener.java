/*
 * Shows the network screen's banner container once its ad has loaded; before that, the container
 * keeps whatever visibility the layout gives it.
 */
package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded makes the network screen's banner container visible.
 */
final class NetowrkAdShowListener extends AdListener {

	NetowrkAdShowListener(NetowrkActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final NetowrkActivity activity;
}
