package com.telmerel.crack.wifi.simulator;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Callback a makes the network screen's banner container visible.
 */
final class NetowrkAdShowListener extends com.google.android.gms.ads.a_2 {

	NetowrkAdShowListener(NetowrkActivity parent, LinearLayout layout) {
		activity = parent;
		this.layout = layout;
	}

	@Override
	public final void a() {
		super.a();
		layout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout layout;
	final NetowrkActivity activity;
}
