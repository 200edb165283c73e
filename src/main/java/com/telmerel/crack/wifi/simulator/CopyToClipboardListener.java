/*
 * Copies the given text to the clipboard when its dialog button is pressed, then dismisses the
 * shared dialog and sends message 2 to the helper's handler.
 */
package com.telmerel.crack.wifi.simulator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.telmerel.apphelper.AdController;

final class CopyToClipboardListener implements DialogInterface.OnClickListener {
	CopyToClipboardListener(Activity _activity, String _log, AdController _helper) {
		activity = _activity;
		text = _log;
		helper = _helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is copied before the dialog closes, so it is on the clipboard even if
		// dismissing fails.
		cmb.setText(text);
		AnalyActivity.dialog.dismiss();
		helper.getHandler().sendEmptyMessage(2);
	}

	private final Activity activity;
	private final AdController helper;
	private final String text;
}
