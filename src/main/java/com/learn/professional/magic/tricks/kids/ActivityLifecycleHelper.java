package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks that every page calls. The ads follow the page through them.
 */
final class ActivityLifecycleHelper {
private ActivityLifecycleHelper() {
}

static void onStart(Activity activity) {
}

static void onResume(Activity activity) {
	AdFallbackManager.forwardOnResume(activity);
}

static void onPause(Activity activity) {
	AdFallbackManager.forwardOnPause(activity);
}

static void onStop(Activity activity) {
}

static void onDestroy(Activity activity) {
	AdFallbackManager.forwardOnDestroy(activity);
}

static void onBackPressed(Activity activity) {
}

/**
 * Shows the banner of a randomly picked ad network in the content layout.
 */
static void setupContent(Activity activity, LinearLayout contentLayout, ContentTransition transition) {
	AdNetworkAdapter adapter = new AdFallbackManager().pickRandomNetwork();
	if (adapter != null) {
		adapter.showAd(activity, contentLayout, new AdRequestOptions());
	}
}
}
