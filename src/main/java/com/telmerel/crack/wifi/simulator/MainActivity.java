/*
 * Sets up the home screen: it builds the ad helper, a banner and an interstitial, and routes
 * button clicks and the back key either to a new screen or to numbered messages on the helper's
 * handler. The banner container becomes visible only when its ad loads, and the interstitial is
 * shown by its listener as soon as it has loaded. Ad view and analytics calls follow the
 * activity's pause, resume and destroy.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telmerel.apphelper.AdController;
import com.telmerel.apphelper.AdUtils;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {

    public static String appName = "SampleStudio";

    public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		helper = new AdController(this, true);

		AdUtils.initAppInfo(this);

		helper.getHandler().sendEmptyMessage(0);

		//Load banner ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.adbanner);
		adView = new AdView(this);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.BANNER);
		layout.addView(adView);
		adView.setAdListener(new MainAdShowListener(this, layout));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		//Load interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest2);
		// The listener is attached after loadAd is called; its onAdLoaded shows the interstitial
		// as soon as it loads.
		interstitialAd.setAdListener(new MainInterstitialListener(this));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
            // Back does not finish the activity directly; it only sends message 3 to the helper's
            // handler.
            helper.getHandler().sendEmptyMessage(3);
    }

    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.analy:
				Intent intent = new Intent();
                intent.setClass(this, NetowrkActivity.class);
                // Request code 1 is passed, but onActivityResult only calls the superclass, so the
                // result is ignored.
                this.startActivityForResult(intent, 1);
                break;

			case R.id.share:
				helper.getHandler().sendEmptyMessage(2);
				break;

			case R.id.moreapps:
				helper.openMoreApps();
				break;

			default:
				break;
        }
    }

    @Override
	protected void onDestroy() {
		adView.destroy();
		// Pending helper messages are cancelled on destroy so none arrive after the screen is
		// gone.
		helper.cancelPendingMessages();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.pause();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		MobclickAgent.onResume(this);
		helper.resetBusy();
	}

	private AdView adView;
    //This for app helper service
    private AdController helper;
    InterstitialAd interstitialAd;
}
