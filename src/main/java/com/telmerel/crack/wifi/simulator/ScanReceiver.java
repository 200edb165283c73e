/*
 * On each scan-results broadcast, stores the latest results on the activity and then posts the
 * list refresh to the UI thread.
 */
package com.telmerel.crack.wifi.simulator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScanReceiver extends BroadcastReceiver {

	ScanReceiver(NetowrkActivity parent) {
		activity = parent;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.scanResults = activity.wifiManager.getScanResults();
            activity.runOnUiThread(new ScanResultsRunnable(this));
	}

	final NetowrkActivity activity;
}
