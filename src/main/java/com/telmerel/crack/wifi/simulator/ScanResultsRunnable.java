/*
 * Runs on the UI thread after each scan: closes the spinner if it is still showing and gives the
 * list a new adapter over the latest results.
 */
package com.telmerel.crack.wifi.simulator;

final class ScanResultsRunnable implements Runnable {

	ScanResultsRunnable(final ScanReceiver _parent) {
		receiver = _parent;
	}

	@Override
	public final void run() {
		if (receiver.activity.progressDialog.isShowing()) {
			receiver.activity.progressDialog.dismiss();
		}
		receiver.activity.listView.setAdapter(new WifiListAdapter(
				receiver.activity.getBaseContext(), receiver.activity.scanResults));
	}


	final ScanReceiver receiver;
}
