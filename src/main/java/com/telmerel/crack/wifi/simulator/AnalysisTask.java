/*
 * Runs a timed sequence of the activity's text steps on a background thread, appending each one,
 * with the SSID substituted, to a log that is pushed to the activity on every progress update. At
 * the end it stops the progress loop, dismisses the dialog and sends message 1 to the handler.
 */
package com.telmerel.crack.wifi.simulator;

import android.os.AsyncTask;

import java.util.Random;

final class AnalysisTask extends AsyncTask {

	public AnalysisTask(AnalyActivity context, AnalyActivity activity, String ssid) {
		super();
		this.activity = context;
		this.ssid = ssid;
		this.listener = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		log.append("Processing " + ssid + " ...\n");

		for (int i = 0; i < activity.steps.length; i++) {
			try {
				activity.progressDialog.setProgress(i);
				if (activity.steps[i].equals("Analyzing...")) {
					Thread.sleep(2000);
				}
				log.append(activity.steps[i].replace("THE_SSID", ssid) + "\n");

				// Each step waits 300 to 500 ms, since nextInt(201) gives 0 to 200.
				Thread.sleep(300 + (new Random().nextInt(201)));
				//这里调用onProgressUpdate方法
				publishProgress();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		activity.handler.removeMessages(0);
		activity.progressDialog.dismiss();
		activity.handler.sendEmptyMessage(1);

		return true;
	}

	@Override
	protected final void onPreExecute() {
		//Do nothing
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		//这里处理region中的进度更新
		listener.showLog(log.toString());
		super.onProgressUpdate(values);
	}

	private AnalyActivity listener;

	private String ssid;
	private StringBuilder log = new StringBuilder();

	final AnalyActivity activity;
}
