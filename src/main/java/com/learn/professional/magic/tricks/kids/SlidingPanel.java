/*
 * A FrameLayout whose hide slides it down by its own height before it goes away, and whose saved
 * state carries one flag that restore turns back into VISIBLE or GONE.
 */
package com.learn.professional.magic.tricks.kids;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides down out of sight, and keeps whether it is shown across saved state.
 */
public class SlidingPanel extends FrameLayout {
public SlidingPanel(Context context) {
	super(context);
}

public SlidingPanel(Context context, AttributeSet attrs) {
	super(context, attrs);
}

/** Slides the panel out; it is GONE once the animation ends. */
public void hide() {
	if (getVisibility() == VISIBLE) {
		// Y runs from 0 to 1 of the panel's own height, so the panel ends just below where it sat.
		Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		slideOut.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
		slideOut.setAnimationListener(new PanelHideListener(this));
		startAnimation(slideOut);
	}
}

@Override
protected Parcelable onSaveInstanceState() {
	SavedState state = new SavedState(super.onSaveInstanceState());
	state.shown = getVisibility() == VISIBLE;
	return state;
}

@Override
protected void onRestoreInstanceState(Parcelable state) {
	// The cast needs the state this class saved; any other Parcelable throws ClassCastException.
	SavedState savedState = (SavedState) state;
	super.onRestoreInstanceState(savedState.getSuperState());
	// A panel that was INVISIBLE saved shown as false, so it comes back GONE.
	setVisibility(savedState.shown ? VISIBLE : GONE);
}

static final class SavedState extends BaseSavedState {
	public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();
	boolean shown;

	SavedState(Parcelable superState) {
		super(superState);
	}

	SavedState(Parcel source) {
		super(source);
		// The read order must match writeToParcel: the superclass data first, then this int.
		shown = source.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel destination, int flags) {
		super.writeToParcel(destination, flags);
		destination.writeInt(shown ? 1 : 0);
	}
}
}
