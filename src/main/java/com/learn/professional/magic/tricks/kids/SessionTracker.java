/*
 * Counts how often start is called by keeping a running total in the app's private preferences
 * file named sessions.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts page sessions in the app's preferences.
 */
final class SessionTracker {
static final String PREFERENCES = "sessions";
static final String SESSION_COUNT = "sessionCount";

private SessionTracker() {
}

static void start(Activity activity) {
	SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	// A missing count reads as 0, so the first start stores 1.
	preferences.edit().putInt(SESSION_COUNT, preferences.getInt(SESSION_COUNT, 0) + 1).apply();
}
}
