package com.learn.professional.magic.tricks.kids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One per history name: the share intent and the activities that handle it.
 */
final class ShareIntentFactory {
private static final Map<String, ShareIntentFactory> instances = new HashMap<String, ShareIntentFactory>();

private Context context;
private Intent shareIntent;
private List<ResolveInfo> activities = Collections.emptyList();
private ShareAvailabilityProbe availabilityProbe;

static ShareIntentFactory get(Context context, String historyName) {
	synchronized (instances) {
		ShareIntentFactory factory = instances.get(historyName);
		if (factory == null) {
			factory = new ShareIntentFactory();
			instances.put(historyName, factory);
		}
		// The targets are looked up through the latest caller's context.
		factory.context = context;
		return factory;
	}
}

void setShareIntent(Intent intent, ShareAvailabilityProbe probe) {
	shareIntent = intent;
	availabilityProbe = probe;
	activities = context.getPackageManager().queryIntentActivities(intent, 0);
}

int getActivityCount() {
	return activities.size();
}

ResolveInfo getActivity(int index) {
	return activities.get(index);
}

/**
 * @return the share intent aimed at the activity at index, or null for an index out of range or
 *         when the probe says the share was taken care of
 */
Intent intentForItem(int index) {
	if (shareIntent == null || index < 0 || index >= activities.size()) {
		return null;
	}
	if (availabilityProbe != null && availabilityProbe.isAvailable()) {
		return null;
	}
	ActivityInfo activity = activities.get(index).activityInfo;
	return new Intent(shareIntent).setComponent(new ComponentName(activity.packageName, activity.name));
}
}
