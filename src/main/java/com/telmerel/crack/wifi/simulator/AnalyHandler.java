package com.telmerel.crack.wifi.simulator;

import android.os.Handler;
import android.os.Message;

/**
 * Drives AnalyActivity's progress dialog and shows the prompt once the analysis ends.
 */
final class AnalyHandler extends Handler {
	AnalyHandler(final AnalyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				// Keeps advancing the progress bar until message 0 is removed.
				activity.progressDialog.setProgress(activity.progress);
				activity.progress++;
				sendMessageDelayed(activity.handler.obtainMessage(0), 100);
				break;

			case 1:
				// Message 1 is sent when the task finishes; it stops the progress loop on this thread,
				// so a tick that was running when the task removed message 0 cannot re-post it. If no
				// prompt dialog is shown, the flow continues at once.
				removeMessages(0);
				if (! AnalyActivity.showPromptDialog(activity, activity.getString(R.string.keystringtips), activity.helper)) {
					AnalyActivity.continueAfterPrompt(activity, activity.helper);
				}
				break;

			default:
				super.handleMessage(msg);
				break;
		}
	}

	private final AnalyActivity activity;
}
