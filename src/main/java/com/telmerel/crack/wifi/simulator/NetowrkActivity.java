/*
 * Lists nearby Wi-Fi networks: on create it shows a spinner, turns Wi-Fi on or starts a scan, and
 * loads a banner and an interstitial. A ScanReceiver, registered only between onResume and
 * onPause, stores the scan results on this activity, and a runnable on the UI thread then closes
 * the spinner and fills the list. Tapping a row opens AnalyActivity with that network's SSID as
 * the "name" extra.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telmerel.apphelper.AdController;
import com.telmerel.apphelper.AdUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NetowrkActivity extends Activity implements
		AdapterView.OnItemClickListener {
	private AdView adView;

	private AdController helper;

	List scanResults;
	WifiManager wifiManager;

	ProgressDialog progressDialog;
	ListView listView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netowrk);

		AdUtils.initAppInfo(this);
		helper = new AdController(this, false);
		helper.enterPending = false;

		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		scanReceiver = new ScanReceiver(this);

		progressDialog = new ProgressDialog(NetowrkActivity.this);
		progressDialog.setIcon(android.R.drawable.ic_dialog_alert);
		progressDialog.setMessage(getResources()
				.getString(R.string.scantips));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		// If Wi-Fi is off, only enabling is requested here and no scan is started; if
		// setWifiEnabled returns false, the spinner is closed and a short toast is shown.
		if (!wifiManager.isWifiEnabled()) {
			boolean enabled = wifiManager.setWifiEnabled(true);
			if (!enabled) {
				progressDialog.dismiss();
				Toast.makeText(getBaseContext(),
						R.string.opentips, Toast.LENGTH_SHORT).show();
			}
		} else {
			// When Wi-Fi is already on, a scan starts now; its results come back through
			// scanReceiver once it is registered in onResume.
			wifiManager.startScan();
			Toast.makeText(this, R.string.wifi_tip, Toast.LENGTH_LONG).show();
		}

		listView = (ListView) findViewById(R.id.ListView01);
		listView.setOnItemClickListener(this);

		// 广告adView
		LinearLayout layout = (LinearLayout) findViewById(R.id.adbanner);
		adView = new AdView(this);
		adView.setAdUnitId(MainActivity.adUnitId);
		adView.setAdSize(AdSize.BANNER);
		layout.addView(adView);
		adView.setAdListener(new NetowrkAdShowListener(this, layout));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Create and begin loading interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest2);
		interstitialAd.setAdListener(new NetowrkInterstitialListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back only sends message 4 to the helper's handler rather than finishing the activity
		// here.
		helper.getHandler().sendEmptyMessage(4);
	}

    @Override
	protected void onDestroy() {
            adView.destroy();
            helper.cancelPendingMessages();
		progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long arg) {
		Intent intent = new Intent();
		intent.setClass(this, AnalyActivity.class);
		// If no scan results have arrived, the SSID extra is left out, but AnalyActivity is still
		// started.
		if (scanResults != null && scanResults.get(position) != null) {
			intent.putExtra("name", ((ScanResult) scanResults.get(position)).SSID
					.toString());
		}
		this.startActivity(intent);
	}

	@Override
	protected void onPause() {
		adView.pause();
		MobclickAgent.onPause(this);
		// The receiver is unregistered on each pause and registered again on resume, so scan
		// results that arrive while the screen is in the background are not delivered to it.
		unregisterReceiver(scanReceiver);

		super.onPause();
	}
	private ScanReceiver scanReceiver;

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		registerReceiver(scanReceiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		MobclickAgent.onResume(this);

		helper.resetBusy();
	}

	InterstitialAd interstitialAd;
}
