/*
 * Prints the started screen as text. print visits views depth first, skipping any hidden view
 * together with its children, printing non-empty text and wrapping button text in brackets. start
 * prints the window first, then each dialog still showing, each under a "==" header.
 */
package com.telmerel.crack.wifi.simulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: Robolectric is its host here. It starts the launcher activity that the
 * manifest names and prints what the screen shows. Run by the README's start command; not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher activity for this package. With none, this is null and
		// the next line throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launch intent makes getIntent return it. visible attaches the window, so
		// views report as shown.
		Activity activity = Robolectric.buildActivity(launcher, intent).create().start().resume().visible().get();
		// Runs work posted during startup, such as dialogs, before anything is printed.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== " + launcher.getSimpleName() + ", title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
		// getShownDialogs also keeps dismissed dialogs, so only those still showing are printed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("== dialog");
				print(dialog.getWindow().getDecorView());
			}
		}
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is hidden. Returning here skips the whole
		// subtree.
		if (!view.isShown()) {
			return;
		}
		// Button extends TextView, so buttons are caught here and told apart by the brackets.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			System.out.println(view instanceof Button ? "[" + text + "]" : text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
