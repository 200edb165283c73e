/*
 * Drives the simulator's three screens under Robolectric: the main screen with its banner, buttons
 * and exit offer wall; the network list filled from a faked scan; and the analysis flow from
 * progress through prompt to result. idle and dialogTitled are shared with AdHelperTest, and
 * dialogTitled is how both find an offer wall or a prompt among the dialogs shown so far. The
 * analysis test waits in real time, polling the main looper, until the prompt shows.
 */
package com.telmerel.crack.wifi.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.telmerel.apphelper.AdUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class SimulatorTest {

	public static void idle() {
		// Runs the main-looper tasks that are due now. Delayed tasks wait until the clock is
		// advanced, as AdHelperTest does with idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The showing dialog with the given title, or null. */
	public static AlertDialog dialogTitled(String title) {
		// getShownDialogs also keeps dismissed dialogs, hence the isShowing check. String.valueOf
		// turns a missing title into "null" instead of throwing. Callers that chain dismiss fail
		// with a NullPointerException when nothing matches.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void mainScreenShowsBannerAndRoutesItsButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		LinearLayout banner = activity.findViewById(R.id.adbanner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// Without online settings the entry ad falls back to the offer wall.
		dialogTitled("Offer wall").dismiss();
		// An "Advertisement" dialog is expected to stay showing as well.
		assertNotNull(dialogTitled("Advertisement"));

		activity.findViewById(R.id.analy).performClick();
		// The analysis button starts NetowrkActivity for a result.
		assertEquals(NetowrkActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

		activity.findViewById(R.id.moreapps).performClick();
		// With no settings, the more-apps button searches the CHANGE_ME publisher.
		assertEquals("market://search?q=pub:CHANGE_ME", shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.share).performClick();
		idle();
		// The share button also ends in an offer wall.
		dialogTitled("Offer wall").dismiss();

		// Back shows the exit offer wall; closing it finishes the screen.
		activity.onBackPressed();
		idle();
		// Back alone does not finish the activity; only the wall's positive button does.
		assertFalse(activity.isFinishing());
		dialogTitled("Offer wall").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		// Back again while the offer wall is busy finishes without showing it again.
		activity.onBackPressed();
		idle();
		assertNull(dialogTitled("Offer wall"));
	}

	@Test
	public void networkListShowsScanResultsAndOpensTheAnalysis() {
		NetowrkActivity activity = Robolectric.buildActivity(NetowrkActivity.class).setup().get();
		idle();
		// The progress dialog shows until scan results arrive.
		assertTrue(activity.progressDialog.isShowing());
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setScanResults(Arrays.asList(
				ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK][ESS]", -50, 2412),
				ShadowScanResult.newInstance("OpenCafe", "00:11:22:33:44:66", "[ESS]", -90, 2437)));
		// Robolectric maps every RSSI to this share of the top level: 2 of 0 to 4.
		ShadowWifiManager.setSignalLevelInPercent(0.5f);
		// The scan-results broadcast makes the activity read the faked results and close its
		// progress dialog.
		activity.sendBroadcast(new Intent("android.net.wifi.SCAN_RESULTS"));
		idle();

		assertFalse(activity.progressDialog.isShowing());
		ListView list = activity.findViewById(R.id.ListView01);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("HomeNet", ((TextView) row.findViewById(R.id.wifi_ssid)).getText().toString());
		// From "[WPA2-PSK][ESS]" only "[WPA2-PSK]" is kept.
		assertEquals("[WPA2-PSK]", ((TextView) row.findViewById(R.id.wifi_security)).getText().toString());
		ImageView signal = row.findViewById(R.id.wifi_signal);
		// Level 2 selects the wifi_signal_2 drawable.
		assertEquals(R.drawable.wifi_signal_2, shadowOf(signal.getDrawable()).getCreatedFromResId());
		// A label with nothing after its first "]" is not shown.
		View open = list.getAdapter().getView(1, null, list);
		assertEquals("", ((TextView) open.findViewById(R.id.wifi_security)).getText().toString());

		shadowOf(list).performItemClick(0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AnalyActivity.class.getName(), started.getComponent().getClassName());
		// The clicked row's SSID goes to AnalyActivity as the name extra.
		assertEquals("HomeNet", started.getStringExtra("name"));
	}

	@Test
	public void analysisPlaysTheLogThenPromptsThenShowsTheResult() throws Exception {
		Intent intent = new Intent().putExtra("name", "HomeNet");
		AnalyActivity activity = Robolectric.buildActivity(AnalyActivity.class, intent).setup().get();
		assertTrue(activity.progressDialog.isShowing());
		String prompt = activity.getString(R.string.keystringtips);
		// Polls every 50 ms, running main-looper work on each pass, until the static prompt shows.
		// The assertion fails the test once 20 seconds of real time have passed.
		for (long end = System.currentTimeMillis() + 20000; AnalyActivity.dialog == null || !AnalyActivity.dialog.isShowing(); Thread.sleep(50)) {
			assertTrue(System.currentTimeMillis() < end);
			idle();
		}
		// By the time the prompt shows, the progress dialog has closed and the banner is visible.
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adbanner).getVisibility());
		assertEquals(prompt, shadowOf(AnalyActivity.dialog).getMessage().toString());
		String log = ((TextView) activity.findViewById(R.id.log)).getText().toString();
		// The log starts with the lines for the given SSID and includes the analyzing step.
		assertTrue(log, log.startsWith("Processing HomeNet ...\nListening on the channel of HomeNet"));
		assertTrue(log, log.contains("Analyzing...\n"));

		// "Rate now" opens the app's market page, stops the prompt and shows the result.
		AnalyActivity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		// Rate now sets the don't-show flag. showPromptDialog then returns false, and the static
		// dialog stays the result dialog, whose message is the log.
		assertTrue(AdUtils.isDontShowAgain(activity));
		assertFalse(AnalyActivity.showPromptDialog(activity, prompt, activity.helper));
		assertEquals(log, shadowOf(AnalyActivity.dialog).getMessage().toString());

		// The result dialog's positive button copies the log and closes the dialog, and an offer
		// wall follows.
		AnalyActivity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(log, clipboard.getText().toString());
		assertFalse(AnalyActivity.dialog.isShowing());
		dialogTitled("Offer wall").dismiss();

		// "Don't ask again" stops the prompt without opening the market.
		activity.getSharedPreferences("__", 0).edit().clear().commit();
		assertTrue(AnalyActivity.showPromptDialog(activity, prompt, activity.helper));
		AnalyActivity.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(AdUtils.isDontShowAgain(activity));
		// The negative button sets the flag but starts no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// Now the result dialog's negative button closes it, and an offer wall follows.
		AnalyActivity.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(AnalyActivity.dialog.isShowing());
		assertNotNull(dialogTitled("Offer wall"));
	}
}
