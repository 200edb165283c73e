// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The interstitial. A load completes later on the main looper and then calls the listener's
 * onAdLoaded; show() puts up a plain dialog that says it is an ad.
 */
public final class InterstitialAd {
	private final Context context;
	private String unitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public final void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public final void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial load for " + unitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public final void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Shows the ad until the user closes it. */
	public final void show() {
		// This shows a dialog even if no load has finished and never tells the listener, unlike
		// the real SDK, which reports the ad opening and closing.
		new AlertDialog.Builder(context).setTitle("Advertisement")
				.setMessage("This is an interstitial ad.")
				.setPositiveButton("Close", null).show();
	}
}
