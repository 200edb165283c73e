// Stand-in for the mobile ads SDK, not the real one: see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The banner: a plain placeholder, a solid bar with the word "Ad". A load completes later on the
 * main looper and then calls the listener's onAdLoaded.
 */
public final class AdView extends TextView {
	private String unitId;
	private AdListener listener;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
	}

	public final void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public final void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(size.width * density));
		setMinimumHeight(Math.round(size.height * density));
	}

	public final void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Every load here succeeds on the next main-looper turn and never reports a failure, unlike
	 * the real SDK, which fetches the ad over the network and can fail.
	 */
	public final void loadAd(AdRequest request) {
		Log.i("Ads", "banner load for " + unitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	/** A load still pending no longer reports. */
	public final void destroy() {
		destroyed = true;
	}

	/** The placeholder does not refresh, so there is nothing to stop. */
	public final void pause() {
	}

	/** See pause(). */
	public final void resume() {
	}
}
