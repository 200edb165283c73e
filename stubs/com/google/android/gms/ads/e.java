// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The interstitial. A load completes later on the main looper and then calls the listener's a();
 * a() shows a plain dialog that says it is an ad.
 */
public final class e {
	private final Context context;
	private String unitId;
	private a_2 listener;

	public e(Context context) {
		this.context = context;
	}

	/** The ad unit id. */
	public final void a(String unitId) {
		this.unitId = unitId;
	}

	/** Loads an ad for the request. */
	public final void a(b_2 request) {
		Log.i("Ads", "interstitial load for " + unitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	public final void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the ad until the user closes it. */
	public final void a() {
		new AlertDialog.Builder(context).setTitle("Advertisement")
				.setMessage("This is an interstitial ad.")
				.setPositiveButton("Close", null).show();
	}
}
