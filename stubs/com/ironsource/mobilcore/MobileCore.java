// Stand-in for the offer wall SDK, not the real one: see README.md, "Stand-ins".
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Arrays;

/**
 * The offer wall is a plain dialog that says what it is; when the user closes it, a non-null
 * callback gets onConfirmation.
 */
public final class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		OFFERWALL
	}

	/**
	 * This only logs and ignores the dev hash and log type, unlike the real SDK, which sets itself
	 * up here.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		Log.i("MobileCore", "init " + Arrays.toString(units) + " for " + activity.getClass().getName());
	}

	public static void showOfferWall(Activity activity, final CallbackResponse callback) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Offer wall")
				.setMessage("This is the offer wall.")
				.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (callback != null) {
					callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
				}
			}
		});
		dialog.show();
	}
}
