/*
 * Sets the given SlidingPanel to View.GONE when an animation ends. It holds the panel strongly,
 * and its start and repeat callbacks do nothing.
 */
package com.learn.professional.magic.tricks.kids;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {
final SlidingPanel panel;

PanelHideListener(SlidingPanel slidingPanel) {
	panel = slidingPanel;
}

@Override
public final void onAnimationEnd(Animation animation) {
	panel.setVisibility(View.GONE);
}

@Override
public final void onAnimationRepeat(Animation animation) {
}

@Override
public final void onAnimationStart(Animation animation) {
}
}
