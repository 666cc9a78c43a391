/*
 * Adapter that does nothing: it reports network type 0, is never available, turns down every view
 * and never shows an ad, returning false each time.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdAdapter3 extends AdNetworkAdapter {
@Override
protected final int getAdNetworkType() {
	return 0;
}

@Override
protected final boolean isAvailable() {
	return false;
}

@Override
protected final boolean canShowInView(Activity activity, View containerView) {
	return false;
}

@Override
public final boolean showAd(Activity activity, ViewGroup containerView, AdRequestOptions options) {
	return false;
}
}
