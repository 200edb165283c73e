/*
 * Opens the featured app's market page on click, reading the intent, the ad info and the context
 * from the FeatureView given at construction. Its body matches AdmobMarketClickListener and
 * OtherMarketClickListener, so a change made here is not seen in the other two.
 */
package com.telmerel.apphelper;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class IconMarketClickListener implements View.OnClickListener {
	IconMarketClickListener(final FeatureView _featureView) {
		featureView = _featureView;
	}
	@Override
	public final void onClick(final View view) {
		// Any failure to start the market intent shows a centered toast instead of crashing. One
		// example is no app being able to handle it.
		try {
			// Nothing happens unless both the intent and the ad info are set.
			if (featureView.marketIntent != null && featureView.adInfo != null) {
				featureView.context.startActivity(featureView.marketIntent);
			}
		} catch (Exception e) {
			Toast toast = Toast.makeText(featureView.context, "Market Not Work", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * Only a reference to the view is kept, so each click uses the intent and ad info that the
	 * view holds at that moment.
	 */
	private final FeatureView featureView;
}
