/*
 * Sets a view to View.GONE when an animation ends. The listener holds the view only weakly, so it
 * does not keep the view alive.
 */
package com.learn.professional.magic.tricks.kids;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimationListener implements Animation.AnimationListener {
final int hiddenVisibility;
/**
 * If the view is collected before the animation ends, get returns null and nothing happens.
 */
final WeakReference viewRef;

public HideAfterAnimationListener(View view) {
	viewRef = new WeakReference(view);
	hiddenVisibility = View.GONE;
}

@Override
public final void onAnimationEnd(Animation animation) {
	View view = (View) viewRef.get();
	if (view != null) {
		view.setVisibility(hiddenVisibility);
	}
}

@Override
public final void onAnimationRepeat(Animation animation) {
}

@Override
public final void onAnimationStart(Animation animation) {
}
}
