package com.learn.professional.magic.tricks.kids;

import android.app.Activity;

/**
 * Decides whether to show the Home button as Up and caches the result.
 */
public final class HomeAsUpDecider {
private boolean homeAsUpEnabled;
private boolean homeAsUpResolved;

public final boolean shouldUseHomeAsUp(Activity activity, String homeAsUp) {
	boolean useHomeAsUp = false;
	// Resolved only once, so later calls return the first result whatever they pass.
	if (!homeAsUpResolved) {
		// True unless the value equals "none" and the activity has no parent name. A null value
		// counts as not "none".
		if (!"none".equals(homeAsUp) || ActivityHelper.getParentName(activity) != null) {
			useHomeAsUp = true;
		}
		homeAsUpEnabled = useHomeAsUp;
		homeAsUpResolved = true;
	}
	return homeAsUpEnabled;
}
}
