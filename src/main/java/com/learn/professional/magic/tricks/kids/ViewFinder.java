package com.learn.professional.magic.tricks.kids;

import android.view.View;

/**
 * Finds the view that an ad adapter put into a container: it carries the adapter's network type
 * as its id.
 */
final class ViewFinder {
private ViewFinder() {
}

static View findView(View view, int adNetworkType) {
	return view.findViewById(adNetworkType);
}
}
