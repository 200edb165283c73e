/*
 * Finishes a two-part flip of the owner view: when the first half ends, the view is refreshed and
 * then turned back from edge-on to face-on about its centre.
 */
package com.telmerel.apphelper;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

final class FlipAnimationListener implements Animation.AnimationListener {

	FlipAnimationListener(final FlipHandler owner) {
		target = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Refresh comes first so the new content is in place before the view turns face-on.
		target.owner.refresh();
		final float centerX = target.owner.getWidth() / 2.0f;
		final float centerY = target.owner.getHeight() / 2.0f;
		// Second half of the flip: turn the view back from edge-on (90 degrees) to face-on.
		final Rotate3dAnimation rotation = new Rotate3dAnimation(90f, 0f, centerX, centerY);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		target.owner.startAnimation(rotation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		//Do nothing.
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		//Do nothing.
	}

	private final FlipHandler target;
}
