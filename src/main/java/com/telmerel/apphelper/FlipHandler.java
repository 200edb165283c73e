/*
 * Drives the periodic banner flip of its FeatureView. Each message checks whether refreshSeconds
 * have passed since lastUpdate. If so, and the banner is visible, it swaps in the next ad and
 * starts the first half of a flip, and FlipAnimationListener handles the animation's events. The
 * handler then asks the view to schedule the next message.
 */
package com.telmerel.apphelper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FlipHandler extends Handler {

    final FeatureView owner;

    FlipHandler(FeatureView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            long now = SystemClock.uptimeMillis();
            // With refreshSeconds at 30, a message that arrives within 30000 ms of lastUpdate only
            // reschedules.
            if(now - owner.lastUpdate > (owner.refreshSeconds*1000)) {
                owner.lastUpdate = now;
                if(owner.bannerLayout.getVisibility() == View.VISIBLE) {
                    // For "admob" banners the content is not rotated, but the flip animation still
                    // runs.
                    if((owner.bannerType != null)&&(owner.bannerType.equals("admob"))) {
                        
                    } else {
                        FeatureView.rotateAd(owner);
                    }
                    final float centerX = owner.getWidth() /2.0F;
                    final float centerY = owner.getHeight() /2.0F;
                    Rotate3dAnimation rotation = new Rotate3dAnimation(0.0F, -90.0F, centerX, centerY);
                    rotation.setDuration(500L);
                    rotation.setFillAfter(true);
                    rotation.setInterpolator(new DecelerateInterpolator());
                    rotation.setAnimationListener(new FlipAnimationListener(this));
                    owner.startAnimation(rotation);
                }
            }
            // Reached whether or not a flip was due. An exception earlier in the block skips it,
            // so no next message is scheduled from here.
            owner.scheduleRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
