/*
 * Closes the shared prompt dialog on a button press, sending message 2 to the helper's handler
 * first.
 */
package com.telmerel.crack.wifi.simulator;

import android.content.DialogInterface;

import com.telmerel.apphelper.AdController;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(AdController _helper) {
		helper = _helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		helper.getHandler().sendEmptyMessage(2);
		AnalyActivity.dialog.dismiss();
	}

	private final AdController helper;
}
